/*
 * Turns a TimelineMarker into a start and end in seek-bar units, measured from currentTime and
 * scaled by maxValue over totalDuration, and keeps the marker's own time and duration next to
 * them. equals and hashCode use only start and end, and MarkableSeekBar.removeMarker relies on
 * that.
 */
package com.lorvozo.smadobeprimetime.utils;

import com.adobe.mediacore.timeline.TimelineMarker;

public class MarkerSpan {
  private int start;
  private int end;
  private long time;
  private long duration;

  private MarkerSpan(int start, int end) {
    this.start = start;
    this.end = end;
  }



  public static MarkerSpan fromMarker(TimelineMarker timelineMarker, long currentTime, long totalDuration, int maxValue) {
    long start = timelineMarker.getTime() - currentTime;
    long end = start + timelineMarker.getDuration();
    // Example: time 30000, currentTime 0, duration 5000, totalDuration 100000, maxValue 1000 give
    // 300 and 350; the float cast avoids long division, and the int cast truncates toward zero.
    int xStart = (int) ((float) start / totalDuration * maxValue);
    int xEnd = (int) ((float) end / totalDuration * maxValue);

    // A span that rounds to zero width is widened to one unit, so it draws with nonzero width.
    if(xEnd == xStart){
      xEnd = xStart+1;
    }
    xEnd = (xEnd > maxValue) ? maxValue : xEnd;
    // A negative start is raised to 0 only while end is below maxValue; start -5 with end clamped
    // to 1000 stays -5.
    xStart = (xStart < 0 && xEnd < maxValue) ? 0 : xStart;

    MarkerSpan markerSpan = new MarkerSpan(xStart, xEnd);
    markerSpan.setDuration(timelineMarker.getDuration());
    markerSpan.setTime(timelineMarker.getTime());
    return markerSpan;
  }

  public int getStart() {
    return start;
  }

  public void setRange(int start, int end){
    this.end = end;
    this.start = start;
  }

  public int getEnd() {
    return end;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public long getTime() {
    return time;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public long getDuration() {
    return duration;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MarkerSpan that = (MarkerSpan) o;

    if (start != that.start) return false;
    if (end != that.end) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return 31 * start + end;
  }

}
