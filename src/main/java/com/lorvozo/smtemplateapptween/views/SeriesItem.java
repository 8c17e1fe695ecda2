package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.Series;

/**
 * Tile that keeps the Series it was last bound to.
 */
public class SeriesItem extends TileItem {
    private Series series;

    public SeriesItem(final Context context) {
        this(context, null);
    }

    public SeriesItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeriesItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Nothing special to be done here. */
    @Override
    protected void onInitialize() {
    }

    @Override
    public void bindItem(final MediaItem item, final ImageLoader imageLoader) {
        super.bindItem(item, imageLoader);
        // item must be a Series or this cast throws. getSeries returns null until the first bind.
        this.series = (Series)item;
    }

    /**
     * Returns the series item bound to this view.
     * @return Series bound to this view.
     */
    public Series getSeries() {
        return series;
    }
}
