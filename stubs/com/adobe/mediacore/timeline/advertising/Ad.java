/*
 * Stand-in for Adobe Primetime's Ad: one ad of an ad break. Its media is not decoded; the
 * stand-in player runs its duration on the playback clock.
 */
package com.adobe.mediacore.timeline.advertising;

public final class Ad {
    private final String id;
    private final long duration;
    private final AdAsset primaryAsset;

    Ad(String id, long duration, AdAsset primaryAsset) {
        this.id = id;
        this.duration = duration;
        this.primaryAsset = primaryAsset;
    }

    public String getId() {
        return id;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public AdAsset getPrimaryAsset() {
        return primaryAsset;
    }

    public boolean isClickable() {
        return primaryAsset.getAdClick().getUrl() != null;
    }
}
