/*
 * Stand-in for Adobe Primetime's DeleteContentResolver. The real resolver cuts time ranges out
 * of the decoded content; this stand-in decodes no content, so it places and removes nothing.
 */
package com.adobe.mediacore.timeline.advertising.customadmarkers;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class DeleteContentResolver extends ContentResolver {
    public DeleteContentResolver() {
    }

    @Override
    public List<AdBreak> resolve(MediaPlayerItem item) {
        return new ArrayList<AdBreak>();
    }
}
