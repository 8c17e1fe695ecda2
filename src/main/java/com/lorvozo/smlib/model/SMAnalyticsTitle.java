/*
 * Extends an episode with four analytics flags and parcels them after the episode fields.
 * writeToParcel and the Parcel constructor must keep the same order: episode data first, then
 * visible, drmRequired, featured2 and subscribed as one boolean array.
 */
package com.lorvozo.smlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents all types of content used for analytics tracking needs
 */
public class SMAnalyticsTitle extends SMEpisode implements Parcelable {
    /**
     * Its own CREATOR makes unparceling rebuild an SMAnalyticsTitle, flags included, instead of a
     * plain SMEpisode.
     */
    public static final Parcelable.Creator CREATOR = new SMAnalyticsTitleCreator();
    boolean visible = true;
    boolean drmRequired = false;
    boolean featured2 = false;
    boolean subscribed = false;

    public SMAnalyticsTitle() { }

    public SMAnalyticsTitle(Parcel in) {
        super(in);
        boolean[] data = new boolean[4];
        in.readBooleanArray(data);
        visible = data[0];
        drmRequired = data[1];
        featured2 = data[2];
        subscribed = data[3];
    }

    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }

    public void setDrmRequired(boolean isDrm) { drmRequired = isDrm; }
    /**
     * True when the flag was set or when any media content lists the DRM asset type.
     */
    public boolean isDrmRequired() { return drmRequired || hasDrmContent(); }
    public boolean isFeatured2() { return featured2; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBooleanArray(new boolean[]{ visible, drmRequired, featured2, subscribed });
    }
}
