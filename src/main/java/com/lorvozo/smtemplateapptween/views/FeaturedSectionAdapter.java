/*
 * Supplies the featured section's grid cells from the section's featured tiles, capped at two
 * rows' worth. A new cell's layout is picked from the item's title string: an episode layout, a
 * series layout, or a link layout. Each cell is then treated as a TileItem that receives text and
 * an image through the section's shared image loader.
 */
package com.lorvozo.smtemplateapptween.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smtemplateapptween.IntegerIds;
import com.lorvozo.smtemplateapptween.LayoutIds;

class FeaturedSectionAdapter extends BaseAdapter {
    final FeaturedSectionView section;

    FeaturedSectionAdapter(final FeaturedSectionView view) {
        this.section = view;
    }

    @Override
    public int getCount() {
        // Two rows of the configured column count. With 3 columns and 10 tiles this shows min(6,
        // 10) = 6 cells; with 4 tiles it shows just 4.
        return Math.min(section.getResources().getInteger(IntegerIds.featured_column_num)*2, section.featured.getTiles().size());
    }

    @Override
    public Object getItem(int i) {
        return section.featured.getTiles().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Android's adapter contract needs each view type to lie between 0 and getViewTypeCount()
        // - 1, so sort orders must stay within 0 to 4.
        return ((MediaItem)getItem(position)).getSortOrder();
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final MediaItem mediaItem = (MediaItem)getItem(position);
        final String itemType = mediaItem.getTitle();

        if (view == null) {
            if ("SpecificVideo".equals(itemType)) {
                view = View.inflate(section.getContext(), LayoutIds.featured_episode_item, null);
            }
            else if ("SpecificShow".equals(itemType)) {
                view = View.inflate(section.getContext(), LayoutIds.featured_series_item, null);
            }
            else {
                final FeaturedItem featuredItem = (FeaturedItem)View.inflate(section.getContext(), LayoutIds.featured_link_item, null); 
                // Looks up the tile's title, subtitle and image views now; without this, the text
                // setters below would find null views and do nothing.
                featuredItem.ensureViews();
                view = featuredItem;
            }
        }

        // Every inflated layout root must be a TileItem, or this cast fails.
        final TileItem tileItem = (TileItem)view;

        if ("SpecificVideo".equals(itemType) || "SpecificShow".equals(itemType)) {
            tileItem.setTitle(ContentCache.getInstance().findByRequest(mediaItem));
        }
        else if ("SpecificShow".equals(itemType)) {
            tileItem.setTitle(ContentCache.getInstance().findByRequest(mediaItem));
        }

        tileItem.setTitle(mediaItem.getThumbnailUrl());
        tileItem.setSubtitle(mediaItem.getDescription());
        tileItem.loadImage(mediaItem.getSubtitle(), section.imageLoader);

        return view;
    }
}
