/*
 * A tile that shows a remotely loaded image with title and subtitle text; subclasses supply the
 * layout. loadImage records the wanted URL and asks the Volley ImageLoader for an image sized to
 * the view. If the view has no size yet, the loader is kept and the request retried from onMeasure
 * and onLayout. Responses for any URL but the latest are dropped, and network images cross-fade in
 * from a placeholder.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.animation.CrossFadeAnimation;

public abstract class TileItem extends RelativeLayout implements ImageListener {
    /**
     * Holds the loader only while a request waits for a non-zero size; it is null once the request
     * has been sent.
     */
    private ImageLoader imageContainer;
    private ImageView imageView;
    /**
     * Latest requested URL; responses for any other URL are ignored, so a rebound tile does not
     * take an earlier request's image.
     */
    protected String imageUrl;
    protected boolean initialized = false;
    private TextView subtitleView;
    CrossFadeAnimation fadeAnimation;
    private TextView titleView;
    protected boolean showSeriesTitle = true;
    private Drawable placeholder;

    public TileItem(final Context context) {
        this(context, null);
    }

    public TileItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        placeholder = context.getResources().getDrawable(DrawableResources.shp_placeholder_small);
    }

    private void resetImage() {
        // Only a fade that has not ended is cut short; the image jumps to the fade's target so the
        // next load starts from a finished image.
        if (fadeAnimation!=null && !fadeAnimation.hasEnded()) {
            fadeAnimation.cancel();
            fadeAnimation.reset();
            imageView.clearAnimation();
            imageView.setImageDrawable(fadeAnimation.getTargetDrawable());
        }
    }

    protected abstract void onInitialize();

    public void showBitmap(final Bitmap bitmap, final boolean animate) {
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        if (animate) {
            // A fade is already running: instead of starting a second one, the old fade is cleared
            // and the new bitmap is set directly.
            if (fadeAnimation!=null && fadeAnimation.hasStarted() && !fadeAnimation.hasEnded()) {
                Log.e("", "== doubling up on animation");

                imageView.clearAnimation();
                fadeAnimation.reset();
                imageView.setImageDrawable(bitmapDrawable);
            }
            else {
                // Cross-fades over 300 ms from the placeholder to the bitmap; the listener resets
                // the animation when it ends.
                fadeAnimation = new CrossFadeAnimation(placeholder, bitmapDrawable, imageView);
                fadeAnimation.setDuration(300);
                fadeAnimation.setAnimationListener(new FadeAnimationListener(this));
                imageView.startAnimation(fadeAnimation);
            }
        }
        else {
            imageView.setImageDrawable(bitmapDrawable);
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Only non-null messages are logged; the tile keeps whatever image it already shows.
        if(error.getLocalizedMessage() != null) {
            Log.e("TileItem", error.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(final ImageContainer response, final boolean isImmediate) {
        ensureViews();
        // Ignored unless response.getRequestUrl() equals the current imageUrl, which a rebind changes.
        if (response.getRequestUrl().equals(imageUrl)) {
            final Bitmap bitmap = response.getBitmap();

            if (bitmap != null) {
                // Fades in only when isImmediate is false. Otherwise the bitmap is shown at once.
                showBitmap(bitmap, !isImmediate);
            }
            else {
                // A response with no bitmap for the current URL puts the placeholder back.
                imageView.setImageDrawable(placeholder);
            }
        }
    }

    public void bindItem(final MediaItem item, final ImageLoader imageLoader) {
        // Views are looked up and any running fade is finished before the new image request, so
        // the load acts on real views.
        ensureViews();
        resetImage();
        loadImage(item.getThumbnailUrl().toString(), imageLoader);
        if(showSeriesTitle) {
            setTitle(item.getTitle());
        }
    }

    protected void loadImage(final String imageUrl, final ImageLoader imageLoader) {
        this.imageUrl = imageUrl;

        // Example: before the first layout, getWidth() is 0, so the loader is kept. Once layout
        // gives 200 by 120, onLayout retries and the request goes out with those sizes as its
        // limits.
        final int w = getWidth();
        final int h = getHeight();
        if (w > 0 && h > 0) {
            final ImageContainer image = imageLoader.get(imageUrl, this, w, h);
            // Clearing the kept loader stops onMeasure and onLayout from re-requesting on every
            // later pass.
            imageContainer = null;
            final Bitmap bitmap = image.getBitmap();
            if (bitmap != null ) {
                showBitmap(bitmap, false);
            }
        }
        else {
            imageContainer = imageLoader;
        }
    }

    public void ensureViews() {
        // onInitialize runs before the lookups and, with the flag, only once per tile.
        if (!initialized) {
            onInitialize();

            imageView = (ImageView)findViewById(ViewIds.item_image);
            titleView = (TextView)findViewById(ViewIds.item_title);
            subtitleView = (TextView)findViewById(ViewIds.item_subtitle);
        }

        initialized = true;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
            final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // In onLayout the new size is already set, while onMeasure still sees the size from the
        // previous layout.
        if (imageContainer != null && imageUrl != null) {
            loadImage(imageUrl, imageContainer);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageContainer != null && imageUrl != null) {
            loadImage(imageUrl, imageContainer);
        }
    }

    public void setShowSeriesTitle(boolean showSeriesTitle) {
        this.showSeriesTitle = showSeriesTitle;
    }

    /**
     * Allow subclasses to populate the caption area as appropriate.
     * @param subtitle text shown in the subtitle view
     */
    protected void setSubtitle(String subtitle) {
        // Does nothing until ensureViews has found the subtitle view.
        if(subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    public void setTitle(MediaItem series) {
        // Unlike setTitle(String), this finds the views first; the item's title is shown only
        // while showSeriesTitle is true.
        ensureViews();
        if (showSeriesTitle) {
            setTitle(series.getTitle());
        }
    }

    public void setTitle(String title) {
        if(titleView != null) {
            titleView.setText(title);
        }
    }
}
