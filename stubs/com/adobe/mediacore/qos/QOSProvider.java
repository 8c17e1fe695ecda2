/*
 * Stand-in for Adobe Primetime's QOSProvider. The real provider reads frame-rate and bitrate
 * figures from the video pipeline; this stand-in decodes no video, so it only keeps the player it
 * is attached to.
 */
package com.adobe.mediacore.qos;

import android.content.Context;

import com.adobe.mediacore.MediaPlayer;

public final class QOSProvider {
    private final Context context;
    private MediaPlayer player;

    public QOSProvider(Context context) {
        this.context = context;
    }

    public void attachMediaPlayer(MediaPlayer player) {
        this.player = player;
    }
}
