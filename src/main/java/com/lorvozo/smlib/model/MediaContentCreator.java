/*
 * Parcelable creator that rebuilds SMMediaContent objects from a Parcel. The typed helper methods
 * back the untyped createFromParcel and newArray overrides.
 */
package com.lorvozo.smlib.model;

import android.os.Parcel;

class MediaContentCreator implements android.os.Parcelable.Creator {
    public SMMediaContent createContent(Parcel parcel) {
        return new SMMediaContent(parcel);
    }

    public  SMMediaContent[] newContentArray(int i) {
        return new SMMediaContent[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createContent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newContentArray(size);
    }
}
