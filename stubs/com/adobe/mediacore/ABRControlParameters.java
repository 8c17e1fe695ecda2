/*
 * Stand-in for Adobe Primetime's ABRControlParameters: the bitrate bounds for adaptive
 * switching. The stand-in player decodes no video and loads the first listed profile; it only
 * keeps these.
 */
package com.adobe.mediacore;

public final class ABRControlParameters {

    public enum ABRPolicy {
        ABR_AGGRESSIVE
    }

    private final int initialBitrate;
    private final int minBitrate;
    private final int maxBitrate;
    private final ABRPolicy policy;

    public ABRControlParameters(int initialBitrate, int minBitrate, int maxBitrate, ABRPolicy policy) {
        this.initialBitrate = initialBitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.policy = policy;
    }

    @Override
    public String toString() {
        return "initial=" + initialBitrate + " min=" + minBitrate + " max=" + maxBitrate + " policy=" + policy;
    }
}
