/*
 * Rebuilds SMAnalyticsTitle objects from a Parcel; the typed helpers back the raw
 * Parcelable.Creator methods, which return their results as Object.
 */
package com.lorvozo.smlib.model;

import android.os.Parcel;
import android.os.Parcelable;

class SMAnalyticsTitleCreator implements Parcelable.Creator {
    public SMAnalyticsTitle createTitle(Parcel in) {
        return new SMAnalyticsTitle(in);
    }

    public SMAnalyticsTitle[] newTitleArray(int size) {
        return new SMAnalyticsTitle[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createTitle(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newTitleArray(size);
    }
}
