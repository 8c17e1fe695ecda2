/*
 * Stand-in for Adobe Primetime's Timeline: the markers (ad breaks) placed on the current item,
 * in time order.
 */
package com.adobe.mediacore.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class Timeline {
    private final List<TimelineMarker> markers;

    public Timeline(List<? extends TimelineMarker> markers) {
        List<TimelineMarker> sorted = new ArrayList<TimelineMarker>(markers);
        Collections.sort(sorted, new Comparator<TimelineMarker>() {
            @Override
            public int compare(TimelineMarker a, TimelineMarker b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        this.markers = Collections.unmodifiableList(sorted);
    }

    public Iterator<TimelineMarker> timelineMarkers() {
        return markers.iterator();
    }
}
