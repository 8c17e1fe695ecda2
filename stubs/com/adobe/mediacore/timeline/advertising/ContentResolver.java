/*
 * Stand-in for Adobe Primetime's ContentResolver: turns a media item's metadata into the ad
 * breaks placed on its timeline.
 */
package com.adobe.mediacore.timeline.advertising;

import com.adobe.mediacore.MediaPlayerItem;

import java.util.List;

public abstract class ContentResolver {
    protected ContentResolver() {
    }

    /**
     * @throws IllegalArgumentException when the metadata this resolver reads cannot be used
     */
    public abstract List<AdBreak> resolve(MediaPlayerItem item);
}
