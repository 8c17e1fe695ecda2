/*
 * Stand-in for Adobe Primetime's LoadInfo: what one download of a playlist or media segment
 * fetched, and how long it took.
 */
package com.adobe.mediacore.qos;

public final class LoadInfo {
    private final String fragmentUrl;
    private final long fragmentSize;
    private final long downloadDuration;

    public LoadInfo(String fragmentUrl, long fragmentSize, long downloadDuration) {
        this.fragmentUrl = fragmentUrl;
        this.fragmentSize = fragmentSize;
        this.downloadDuration = downloadDuration;
    }

    public String getFragmentUrl() {
        return fragmentUrl;
    }

    /** Bytes read. */
    public long getFragmentSize() {
        return fragmentSize;
    }

    /** Milliseconds. */
    public long getDownloadDuration() {
        return downloadDuration;
    }
}
