/*
 * Actions sent to player event listeners, each carrying a lowercase label read through getLabel.
 */
package com.lorvozo.smadobeprimetime;

public enum PlaybackAction
{
  PLAY("play"),
  PAUSE("pause"),
  STOP("stop"),
  SEEK("seek");

  private String label;

  private PlaybackAction(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return this.label;
  }
}
