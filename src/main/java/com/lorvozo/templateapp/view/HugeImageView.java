/*
 * Image view that, when built from XML, reads a drawable resource id from its huge_image_src
 * attribute and shows the bitmap PlaybackUtils.decodeSampledBitmap returns for it, with the
 * display's pixel width and height passed as the requested size. Both XML constructors run this
 * step after the superclass constructor. The code-only constructor loads nothing.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.lorvozo.templateapp.activity.StyleableRes;
import com.lorvozo.templateapp.about.PlaybackUtils;

/**
 * Image view that can handle very big images.
 */
public class HugeImageView extends ImageView {
    // region Constructor

    public HugeImageView(Context context) {
        super(context);
    }

    public HugeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs after super, so a drawable set here replaces any standard src applied from the same
        // XML.
        loadHugeImage(context, attrs);
    }

    public HugeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadHugeImage(context, attrs);
    }

    // endregion

    // region Methods

    /**
     * Load a very big image, scaled to the screen size.
     *
     * @param context The current context
     * @param attrs The xml attributes
     */
    private void loadHugeImage(Context context, AttributeSet attrs) {
        // -1 means "not set"; it is also the default given to getResourceId, so a missing
        // attribute skips loading.
        int huge_image_src = -1;

        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableRes.ImageViewEx);

        // read the custom attributes
        final int N = arr.getIndexCount();

        // Only attributes present in the XML are visited, so unset ones never reach the check.
        for (int i = 0; i < N; ++i) {
            int attr = arr.getIndex(i);

            if (attr == StyleableRes.ImageViewEx_huge_image_src) {
                huge_image_src = arr.getResourceId(attr, -1);
            }
        }

        // Recycled as soon as the value is read, before any bitmap work.
        arr.recycle();

        if (huge_image_src != -1) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            // Whole display size, e.g. 1080 x 1920, because the view's own size is not known
            // during construction.
            int w = dm.widthPixels;
            int h = dm.heightPixels;

            final Bitmap bitmap = PlaybackUtils.decodeSampledBitmap(getContext(), huge_image_src, w, h);
            BitmapDrawable bmpDrawable = new BitmapDrawable(getResources(), bitmap);

            setImageDrawable(bmpDrawable);
        }
    }

    // endregion
}
