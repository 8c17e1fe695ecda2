/*
 * Stand-in for Adobe Primetime's CustomAdMarkersContentResolver. The real resolver marks ad
 * ranges already stitched into the content; this stand-in is given no such ranges, so it marks
 * nothing.
 */
package com.adobe.mediacore.timeline.advertising.customadmarkers;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class CustomAdMarkersContentResolver extends ContentResolver {
    public CustomAdMarkersContentResolver() {
    }

    @Override
    public List<AdBreak> resolve(MediaPlayerItem item) {
        return new ArrayList<AdBreak>();
    }
}
