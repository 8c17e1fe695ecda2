/*
 * Stand-in for Adobe Primetime's TimedMetadata: a cue tag (EXT-X-CUE-*, EXT-X-DATERANGE) found
 * in an HLS media playlist, with the stream time of the segment it precedes.
 */
package com.adobe.mediacore.metadata;

public final class TimedMetadata {
    private final String name;
    private final long time;
    private final long id;
    private final Metadata metadata;

    public TimedMetadata(String name, long time, long id, Metadata metadata) {
        this.name = name;
        this.time = time;
        this.id = id;
        this.metadata = metadata;
    }

    public String getName() {
        return name;
    }

    /** Milliseconds. */
    public long getTime() {
        return time;
    }

    public long getId() {
        return id;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
