/*
 * Stand-in for Adobe Primetime's TimeRange: an immutable [begin, end] span in milliseconds.
 */
package com.adobe.mediacore.utils;

public final class TimeRange {
    private final long begin;
    private final long end;

    private TimeRange(long begin, long end) {
        this.begin = begin;
        this.end = end;
    }

    /**
     * @throws IllegalArgumentException when end lies before begin
     */
    public static TimeRange createRange(long begin, long end) {
        if (end < begin) {
            throw new IllegalArgumentException("Range end " + end + " lies before its begin " + begin + ".");
        }
        return new TimeRange(begin, end);
    }

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return end;
    }

    public long getDuration() {
        return end - begin;
    }

    @Override
    public String toString() {
        return "[" + begin + ", " + end + "]";
    }
}
