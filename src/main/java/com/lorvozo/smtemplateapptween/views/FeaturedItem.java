/*
 * Tile variant with an empty onInitialize. It rejects item binding: bindItem and
 * setTitle(MediaItem) both throw IllegalStateException, so it must never be bound through those
 * calls.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;

public class FeaturedItem extends TileItem {
	public FeaturedItem(Context context){
		super(context);
	}
	
	public FeaturedItem(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	protected void onInitialize() {
	}
	
	@Override
	public void bindItem(MediaItem item, ImageLoader imageLoader) {
		throw new IllegalStateException("FeaturedItem doesn't support titles");
	}

	@Override
	public void setTitle(MediaItem item) {
		throw new IllegalStateException("FeaturedItem doesn't support titles");
	}
}
