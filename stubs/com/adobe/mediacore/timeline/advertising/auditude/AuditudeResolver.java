/*
 * Stand-in for Adobe Primetime's AuditudeResolver. The real resolver asks the Auditude ad server
 * (zone, domain and media id from the AuditudeSettings node) for an ad plan; this stand-in has
 * no ad server, so it places no ad breaks.
 */
package com.adobe.mediacore.timeline.advertising.auditude;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class AuditudeResolver extends ContentResolver {
    public AuditudeResolver() {
    }

    @Override
    public List<AdBreak> resolve(MediaPlayerItem item) {
        return new ArrayList<AdBreak>();
    }
}
