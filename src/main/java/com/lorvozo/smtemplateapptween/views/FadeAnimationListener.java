/*
 * Resets a tile's image cross-fade once it ends; start and repeat events are ignored.
 */
package com.lorvozo.smtemplateapptween.views;

import android.view.animation.Animation;

class FadeAnimationListener implements Animation.AnimationListener {
    final TileItem tile;
    
    FadeAnimationListener(final TileItem tile) {
        this.tile = tile;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // reset() clears the started flag, so the tile's next showBitmap starts a new fade.
        tile.fadeAnimation.reset();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {}

    @Override
    public void onAnimationStart(final Animation animation) {}
}
