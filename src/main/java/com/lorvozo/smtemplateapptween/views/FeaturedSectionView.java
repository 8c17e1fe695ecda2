/*
 * Featured section with a header, one large lead tile and a grid, filled from a FeaturedSection.
 * setCallback and setImageLoader must be called before setFeatured, because the tile binding and
 * the action handling use both. setFeatured sets the header, binds the lead tile and creates or
 * refreshes the grid adapter. onFeaturedAction reads an item's title as an action type and calls
 * the matching callback method.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.FeaturedSection;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.ItemCallback;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class FeaturedSectionView extends RelativeLayout {
    private ItemCallback callback;
    /**
     * Package-visible, so same-package helpers handed this view, such as the adapter, can read the
     * section and loader.
     */
    FeaturedSection featured;
    ImageLoader imageLoader;

    public FeaturedSectionView(Context context){
        super(context);
    }

    public FeaturedSectionView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // A ListView row is measured without a height limit, where the grid would take only one row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private void populateGrid(){
        GridView gridView = (GridView)findViewById(ViewIds.featured_episode_list);
        FeaturedSectionAdapter adapter = (FeaturedSectionAdapter)gridView.getAdapter();
        // The adapter is created once. Later calls only notify it, so a new section reaches the
        // grid only through what the existing adapter reads from this view.
        if (adapter == null) {
            adapter = new FeaturedSectionAdapter(this);
            gridView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
        // Replaced on every call with a listener bound to this view and grid.
        gridView.setOnItemClickListener(new FeaturedGridItemClickListener(this, gridView));
    }

    final void onFeaturedAction(MediaItem feed){
        String actionType = feed.getTitle();
        if ("SpecificShow".equals(actionType)) {
            // The cached item is cast to the type the action names. A cached item of another type
            // throws ClassCastException.
            this.callback.onSeriesSelected((Series) ContentCache.getInstance().findByRequest(feed));
        }
        else if ("SpecificVideo".equals(actionType)) {
            this.callback.onEpisodeSelected((SMEpisode)ContentCache.getInstance().findByRequest(feed));
        }
        else if ("Url".equals(actionType)) {
            this.callback.onSearchSubmitted(feed.getUrl());
        }
        else if ("AllShows".equals(actionType)) {
            this.callback.onRefresh();
        }
        else if ("AllVideos".equals(actionType)) {
            this.callback.onDismiss();
        }
    }

    private void setFeaturedTile(MediaItem feed){
        FeaturedLargeView tileView = (FeaturedLargeView)findViewById(ViewIds.featured_episode);
        tileView.bind(feed, this.imageLoader);
        tileView.setOnClickListener(new FeaturedItemClickListener(this, feed));
    }

    private void setHeader(String headerLabel){
        TextView textView = (TextView)findViewById(ViewIds.featured_title);
        // The header view may be absent from a layout; then the header is skipped.
        if (textView != null){
            TypefaceHelper.applyTitleFont(getContext(), textView);
            textView.setText(headerLabel);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setCallback(ItemCallback callback){
        this.callback = callback;
    }

    /**
     * featured must be non-null. Header, tile and grid are set in that order from it.
     */
    public void setFeatured(FeaturedSection featured){
        this.featured = featured;
        setHeader(featured.getSectionName());
        setFeaturedTile(featured.getLeadTile());
        populateGrid();
    }

    public void setImageLoader(ImageLoader imageLoader){
        this.imageLoader = imageLoader;
    }
}
