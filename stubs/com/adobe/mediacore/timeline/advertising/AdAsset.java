/*
 * Stand-in for Adobe Primetime's ad asset: the media an ad plays and its click-through.
 */
package com.adobe.mediacore.timeline.advertising;

import com.adobe.mediacore.MediaResource;

public final class AdAsset {
    private final MediaResource mediaResource;
    private final AdClick adClick;

    AdAsset(MediaResource mediaResource, AdClick adClick) {
        this.mediaResource = mediaResource;
        this.adClick = adClick;
    }

    public MediaResource getMediaResource() {
        return mediaResource;
    }

    /** The ad's click-through; its URL is null when the ad has none. */
    public AdClick getAdClick() {
        return adClick;
    }
}
