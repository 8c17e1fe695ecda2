/*
 * Large featured tile that sets its title, subtitle, image and play button from a MediaItem. The
 * image key depends on whether the app runs on a tablet. The image is requested from Volley's
 * ImageLoader at the view's own size. If the view has no size yet, the loader is kept and the
 * request is retried from onMeasure and onLayout. A response is applied only when its URL matches
 * the latest key, so a late response for an earlier bind is dropped.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class FeaturedLargeView extends RelativeLayout implements ImageLoader.ImageListener  {
	/**
	 * Non-null only while a load waits for the view to get a size; it is cleared once the request
	 * is made.
	 */
	private ImageLoader imageLoader;
	private String imageKey;

	public FeaturedLargeView(Context context){
		super(context);
	}
	
	public FeaturedLargeView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	// Loads at once when the view has a size, else keeps the loader until layout
	private void loadImage(String key, ImageLoader imageLoader) {
		this.imageKey = key;
		int width = getWidth();
		int height = getHeight();
		if ((width > 0) && (height > 0)) {
			// Volley answers cache hits through the returned container. Its listener may also be
			// called immediately, with a bitmap or null.
			ImageLoader.ImageContainer container = imageLoader.get(key, this, width, height);
			// Cleared so later measure and layout passes do not issue the same request again.
			this.imageLoader = null;
			Bitmap bitmap = container.getBitmap();
			if (bitmap != null) {
				setImage(bitmap);
			}
			else {
				// Shows the placeholder until onResponse delivers the bitmap.
				ImageView imageView = (ImageView)findViewById(ViewIds.featured_tile_image);
				imageView.setImageDrawable(getContext().getResources().getDrawable(DrawableResources.shp_placeholder_large));
			}
		}
		else {
			this.imageLoader = imageLoader;
		}
	}

	@Override
 	public void onErrorResponse(VolleyError error) {
    }

	@Override
 	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		if (response.getRequestUrl().equals(this.imageKey)) {
			Bitmap bitmap = response.getBitmap();
			// An immediate response can carry a null bitmap, which is skipped.
			if (bitmap != null) {
				setImage(bitmap);
			}
		}
	}

	public void bind(MediaItem feed, ImageLoader loader) {
		setTitle(feed.getThumbnailUrl());
		setSubtitle(feed.getDescription());
		// The application context must be an SmApplication, or this cast throws.
		if (((SmApplication)getContext().getApplicationContext()).isTablet()) {
			loadImage(feed.getAirDate(), loader);
		}
		else {
			loadImage(feed.getRating(), loader);
		}
		ImageView imageView = (ImageView)findViewById(ViewIds.featured_tile_play_button);
		// The play button shows only when the item's title equals "SpecificVideo".
		if ("SpecificVideo".equals(feed.getTitle())) {
			imageView.setVisibility(View.VISIBLE);
		}
		else {
			imageView.setVisibility(View.GONE);	
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Retries a load that was deferred for lack of size, now that layout has assigned one.
		if ((this.imageLoader != null) && (this.imageKey != null)) {
			loadImage(this.imageKey, this.imageLoader);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth and getHeight reflect the last layout, so this retry succeeds only after the
		// view has been laid out once.
		if ((this.imageLoader != null) && (this.imageKey != null)) {
			loadImage(this.imageKey, this.imageLoader);
		}
	}

	public void setImage(Bitmap bitmap) {
		((ImageView)findViewById(ViewIds.featured_tile_image)).setImageBitmap(bitmap);
	}

	public void setSubtitle(String subTitle) {
		((TextView)findViewById(ViewIds.featured_subtitle)).setText(subTitle);
	}

	public void setTitle(String title) {
		TextView titleView = (TextView)findViewById(ViewIds.featured_title);
		TypefaceHelper.applyTitleFont(getContext(), titleView);
		titleView.setText(title);
	}
}
