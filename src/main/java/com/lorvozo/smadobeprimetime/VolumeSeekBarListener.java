/*
 * Applies user drags on the volume slider to an audio stream by mapping slider progress to a share
 * of that stream's maximum volume. If the volume read back differs from the value it set and the
 * ringer mode is not 2, it switches the ringer mode to 2 and sets the volume again.
 */
package com.lorvozo.smadobeprimetime;

import android.widget.SeekBar;

class VolumeSeekBarListener
        implements SeekBar.OnSeekBarChangeListener
{
    private boolean touching;
    final PlayerControlBar controlBar;

    public VolumeSeekBarListener(PlayerControlBar playerControlBar)
    {
        controlBar = playerControlBar;

        this.touching = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Fraction of the slider's range; the control bar sets its max to 100, so progress 40
        // gives 0.4.
        float tempValue = seekBar.getProgress() * 1.0F / seekBar.getMax();
        if (fromUser)
        {
            int maxValue = this.controlBar.audioManager.getStreamMaxVolume(3);
            this.controlBar.audioManager.getRingerMode();
            // If the stream maximum were 15, a fraction of 0.4 gives 6.0, which the cast truncates
            // to 6; no flags are passed.
            this.controlBar.audioManager.setStreamVolume(3, (int)(maxValue * tempValue), 0);
            if ((this.controlBar.audioManager.getStreamVolume(3) != (int)(maxValue * tempValue)) &&
                    (this.controlBar.audioManager.getRingerMode() != 2))
            {
                this.controlBar.audioManager.setRingerMode(2);
                this.controlBar.audioManager.setStreamVolume(3, (int)(tempValue * maxValue), 0);
                this.controlBar.audioManager.getStreamVolume(3);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        this.touching = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        this.touching = false;
    }
}
