/*
 * Payload sent with PLAY and PAUSE actions that records whether the request came from a user key
 * event and whether it came from the seek bar.
 */
package com.lorvozo.smadobeprimetime;

public class PlaybackRequest
        implements PlayerEvent
{
    final PlayerControlBar controlBar;
    private boolean primary;
    private boolean secondary;

    public PlaybackRequest(PlayerControlBar playerControlBar, boolean fromKeyEvent)
    {
        controlBar = playerControlBar;

        // This form leaves secondary false; startPlayback uses it, while pauseInternal uses the
        // three-argument form to pass the seek bar flag.
        this.primary = fromKeyEvent;
    }

    public PlaybackRequest(PlayerControlBar playerControlBar, boolean fromKeyEvent, boolean fromSeekBar) {
        controlBar = playerControlBar;
        this.primary = fromKeyEvent;
        this.secondary = fromSeekBar;
    }


    public boolean getPrimary()
    {
        return this.primary;
    }

    public boolean getSecondary()
    {
        return this.secondary;
    }
}
