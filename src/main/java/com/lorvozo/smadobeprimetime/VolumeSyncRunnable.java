/*
 * Copies the current stream volume into the volume slider; handleVolumeKey posts it 10 ms after a
 * volume key press so the slider shows the new level.
 */
package com.lorvozo.smadobeprimetime;

class VolumeSyncRunnable implements Runnable {
    final PlayerControlBar controlBar;

    VolumeSyncRunnable(PlayerControlBar playerControlBar) {
        this.controlBar = playerControlBar;
    }

    @Override
    public void run() {
        this.controlBar.updateVolumeProgress();
    }
}
