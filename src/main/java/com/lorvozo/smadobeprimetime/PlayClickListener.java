/*
 * Forwards play button clicks to the control bar, which starts or pauses playback and then
 * restarts the fade-out timer or hides the button in ad mode.
 */
package com.lorvozo.smadobeprimetime;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final PlayerControlBar controlBar;

    PlayClickListener(PlayerControlBar playerControlBar) {
        this.controlBar = playerControlBar;
    }

    @Override
    public void onClick(View src) {
        this.controlBar.togglePlayback();
    }
}
