/*
 * Cross-fades between two drawables in an ImageView by stacking them in a LayerDrawable and
 * raising only the top layer's alpha as the animation runs. The constructor installs the layered
 * drawable at once, and each frame rewrites the top layer's alpha and sets the same LayerDrawable
 * on the view again.
 */
package com.lorvozo.smtemplateapptween.animation;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class CrossFadeAnimation  extends Animation {


    private final float fromAlpha = 0.0f;
    private final float toAlpha = 255.0f;
    private LayerDrawable layers;
    private ImageView imageView;

    public CrossFadeAnimation(Drawable fromDrawable, Drawable toDrawable, ImageView imageView) {

        Drawable[] arrayDrawable = new Drawable[2];
        arrayDrawable[0] = fromDrawable;
        // The incoming drawable starts fully transparent, so only the outgoing one shows before
        // the first frame.
        toDrawable.setAlpha(0);
        arrayDrawable[1] = toDrawable;

        layers = new LayerDrawable(arrayDrawable);
        imageView.setImageDrawable(layers);
        this.imageView = imageView;
    }

    public Drawable getTargetDrawable() {
        return layers.getDrawable(1);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Alpha runs from 0 to 255 with the interpolated time; at 0.5 it is (int)(0 + 127.5) =
        // 127.
        layers.getDrawable(1).setAlpha((int) (fromAlpha + (toAlpha * interpolatedTime)));
        imageView.setImageDrawable(layers);
    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return false;
    }

}
