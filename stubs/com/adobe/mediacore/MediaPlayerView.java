/*
 * Stand-in for Adobe Primetime's player view. The stand-in decodes no video, so the view only
 * fills its area with black; a click on it is passed to the player, which turns it into an ad
 * click while a clickable ad plays.
 */
package com.adobe.mediacore;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class MediaPlayerView extends View {
    private final DefaultMediaPlayer player;

    MediaPlayerView(Context context, DefaultMediaPlayer player) {
        super(context);
        this.player = player;
        setBackgroundColor(Color.BLACK);
    }

    public void notifyClick() {
        player.onViewClicked();
    }
}
