/*
 * Stand-in for Adobe Primetime's Version: names this stand-in, not an Adobe release.
 */
package com.adobe.mediacore;

public final class Version {
    private static final String VERSION = "0.1-standin";

    private Version() {
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getDescription() {
        return "Primetime stand-in " + VERSION + " (HLS playlists loaded, no video decoding)";
    }
}
