/*
 * Timer task that fires on the Timer's background thread and hands the hide work to the control
 * bar's main handler.
 */
package com.lorvozo.smadobeprimetime;

import java.util.TimerTask;

class FadeOutTimerTask extends TimerTask {
    final PlayerControlBar controlBar;

    FadeOutTimerTask(PlayerControlBar playerControlBar) {
        this.controlBar = playerControlBar;
    }

    @Override
    public void run() {

        // Posting moves the view changes onto the handler's thread rather than the timer thread.
        this.controlBar.mainHandler.post(new FadeOutRunnable(this));
    }
}
