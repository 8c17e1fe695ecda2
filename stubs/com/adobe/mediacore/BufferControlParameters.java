/*
 * Stand-in for Adobe Primetime's BufferControlParameters: how much content (ms) must be loaded
 * before playback starts or resumes, and how far ahead of the playhead loading goes.
 */
package com.adobe.mediacore;

public final class BufferControlParameters {
    private final long initialBufferTime;
    private final long playBufferTime;

    private BufferControlParameters(long initialBufferTime, long playBufferTime) {
        this.initialBufferTime = initialBufferTime;
        this.playBufferTime = playBufferTime;
    }

    /**
     * @throws IllegalArgumentException for a negative time or an initial time above the playing one
     */
    public static BufferControlParameters createDual(long initialBufferTime, long playBufferTime) {
        if (initialBufferTime < 0 || playBufferTime < 0 || initialBufferTime > playBufferTime) {
            throw new IllegalArgumentException("Invalid buffer times: initial " + initialBufferTime + " ms, playing " + playBufferTime + " ms.");
        }
        return new BufferControlParameters(initialBufferTime, playBufferTime);
    }

    long getInitialBufferTime() {
        return initialBufferTime;
    }

    long getPlayBufferTime() {
        return playBufferTime;
    }
}
