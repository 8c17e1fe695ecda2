/*
 * Stand-in for Adobe Primetime's Profile: one bitrate variant listed in an HLS master playlist.
 */
package com.adobe.mediacore.info;

public final class Profile {
    private final int bitrate;
    private final String url;

    public Profile(int bitrate, String url) {
        this.bitrate = bitrate;
        this.url = url;
    }

    /** The variant's BANDWIDTH attribute in bits per second, 0 when the playlist gives none. */
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public String toString() {
        return bitrate + "bps " + url;
    }
}
