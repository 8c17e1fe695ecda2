/*
 * Callback that receives each dispatched playback action together with its payload, which may be
 * null.
 */
package com.lorvozo.smadobeprimetime;

public abstract interface PlayerEventListener
{

  public abstract void onPlayerEvent(PlaybackAction action, PlayerEvent event);
}
