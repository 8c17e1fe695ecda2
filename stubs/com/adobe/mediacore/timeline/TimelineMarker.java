/*
 * Stand-in for Adobe Primetime's TimelineMarker: a span of the playback timeline, in milliseconds.
 */
package com.adobe.mediacore.timeline;

public interface TimelineMarker {
    long getTime();

    long getDuration();
}
