/*
 * Stand-in for Adobe Primetime's AdBreak: ads played one after another at one content position.
 * It is also the marker the break places on the timeline.
 */
package com.adobe.mediacore.timeline.advertising;

import com.adobe.mediacore.timeline.TimelineMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AdBreak implements TimelineMarker {
    private final long time;
    private final List<Ad> ads;

    AdBreak(long time, List<Ad> ads) {
        this.time = time;
        this.ads = Collections.unmodifiableList(new ArrayList<Ad>(ads));
    }

    /** The content position of the break, in milliseconds. */
    @Override
    public long getTime() {
        return time;
    }

    /** The sum of the ads' durations, in milliseconds. */
    @Override
    public long getDuration() {
        long duration = 0;
        for (Ad ad : ads) {
            duration += ad.getDuration();
        }
        return duration;
    }

    public Iterator<Ad> adsIterator() {
        return ads.iterator();
    }
}
