/*
 * Payload of a SEEK action holding the absolute target position, which the seek bar listener
 * computes as range begin plus the dragged offset.
 */
package com.lorvozo.smadobeprimetime;

public class SeekEvent
        implements PlayerEvent
{
  final PlayerControlBar controlBar;
  private final long position;

  public SeekEvent(PlayerControlBar playerControlBar,long position)
  {
    controlBar = playerControlBar;
    this.position = position;
  }

  public long getPosition() {
    return this.position;
  }
}
