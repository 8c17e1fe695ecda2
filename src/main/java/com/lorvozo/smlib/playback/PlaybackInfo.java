package com.lorvozo.smlib.playback;

/**
 * Provides the playback position and length of the current media.
 */
public interface PlaybackInfo {
    /**
    * @return The current playback position.
    */
    int getPosition();

    /**
     * @return The length of the media that is being played.
     */
    int getLength();
}
