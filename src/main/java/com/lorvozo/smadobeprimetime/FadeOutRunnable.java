/*
 * Runs on the control bar's main handler once FadeOutTimerTask fires, hiding the controls and the
 * play button after the fade-out delay.
 */
package com.lorvozo.smadobeprimetime;

import com.lorvozo.smlib.cache.AppLog;

class FadeOutRunnable implements Runnable {
    final FadeOutTimerTask timerTask;

    FadeOutRunnable(FadeOutTimerTask fadeOutTimerTask) {
        this.timerTask = fadeOutTimerTask;
    }

    @Override
    public void run() {
        AppLog.logInfo("[PMPDemoApp]::PlayerControlBar#startFadeOutTimer", "Hiding the bar from timer thread.");
        this.timerTask.controlBar.hideControls();
        // Runs even when hideControls changed nothing because the bar was already hidden.
        this.timerTask.controlBar.setPlayButtonVisible(false);
    }
}
