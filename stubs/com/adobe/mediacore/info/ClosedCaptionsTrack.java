/*
 * Stand-in for Adobe Primetime's ClosedCaptionsTrack: a caption channel named by an HLS
 * EXT-X-MEDIA TYPE=CLOSED-CAPTIONS entry (its INSTREAM-ID, e.g. CC1), or the CC1 channel of
 * CEA-608 captions carried in the video when the playlist lists none.
 */
package com.adobe.mediacore.info;

public final class ClosedCaptionsTrack {

    /** The CEA-608 caption channels. */
    public enum DefaultCCTypes {
        CC1
    }

    private final String name;

    public ClosedCaptionsTrack(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
