/*
 * Holds the views of one search suggestion row and loads its image through the Volley ImageLoader,
 * acting as its own listener. loadImage records the wanted URL, cancels any earlier request,
 * starts a new one and shows whatever bitmap is already available. onResponse applies only replies
 * whose URL matches the latest one, so a reused row never shows an image from an earlier bind.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.views.EpisodeProgressBar;

/**
 * The views that are displayed in a list view item for
 * displaying a search suggestion.
 */
public class ViewHolder implements ImageLoader.ImageListener {
    final SearchCursorAdapter owner;

    public ViewHolder(SearchCursorAdapter searchCursorAdapter) {
        this.owner = searchCursorAdapter;
    }

    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView playImage;
    public EpisodeProgressBar progressBar;
    public View badgeBackground;
    public TextView badgeView;
    public View itemContainer;
    public TextView viewMoreText;
    private String imageUrl;
    private ImageLoader.ImageContainer imageContainer;

    private void setBitmap(Bitmap bitmap) {
        // A null bitmap means the image is not loaded yet, so the placeholder is shown instead.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        } else {
            this.imageView.setImageResource(DrawableResources.shp_placeholder_small);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.imageView.setImageResource(DrawableResources.shp_placeholder_small);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isCached) {
        if (response.getRequestUrl().equals(this.imageUrl)) {
            setBitmap(response.getBitmap());
        }
    }

    public void loadImage(String url, ImageLoader imageLoader) {
        this.imageUrl = url;
        // Detach this holder from any earlier request so its replies no longer reach it.
        if (this.imageContainer != null) {
            this.imageContainer.cancelRequest();
        }
        this.imageContainer = imageLoader.get(url, this);
        // When the image is cached the bitmap appears at once; otherwise it is null and the
        // placeholder stays until onResponse.
        setBitmap(this.imageContainer.getBitmap());
    }


}
