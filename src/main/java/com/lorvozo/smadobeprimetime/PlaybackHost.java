/*
 * Single-method callback for stopping playback; PlayerActivity implements it.
 */
package com.lorvozo.smadobeprimetime;

public interface PlaybackHost {
	
	public void stopPlayback();
}
