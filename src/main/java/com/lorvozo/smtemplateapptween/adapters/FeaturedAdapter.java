/*
 * Supplies one FeaturedSectionView per featured section to a list. setItems replaces the backing
 * list. getView inflates or reuses a row and sets its top padding by position. It then hands the
 * row the shared image loader and click callback before binding the section at that position.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.FeaturedSection;
import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.views.FeaturedSectionView;

import java.util.LinkedList;
import java.util.List;

/**
 * FeaturedAdapter for FeaturedSectionView.
 */
public class FeaturedAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    private List items = new LinkedList();
    private ItemCallback callback;

    public FeaturedAdapter(ImageLoader imageLoader, ItemCallback callback) {
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    public void setItems(List items) {
        // A null list becomes an empty one, so getCount and getItem never dereference null.
        // Observers are not notified here; the list view picks up the change on
        // notifyDataSetChanged.
        this.items = items != null ? items : new LinkedList();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View result;
        if (view == null) {
            result = View.inflate(viewGroup.getContext(), LayoutIds.featured_section, null);
        } else {
            result = view;
        }
        // Only the first row gets the extra top padding from featured_first_padding. Other rows
        // are set back to 0 because a recycled view may have been the first row.
        if (i == 0) {
            result.setPadding(result.getPaddingLeft(),
                    viewGroup.getContext().getResources().getDimensionPixelSize(DimensionResources.featured_first_padding),
                    result.getPaddingRight(), result.getPaddingBottom());
        } else {
            result.setPadding(result.getPaddingLeft(), 0, result.getPaddingRight(), result.getPaddingBottom());
        }

        FeaturedSectionView featuredSection = ((FeaturedSectionView) result);
        featuredSection.setImageLoader(this.imageLoader);
        featuredSection.setCallback(callback);
        featuredSection.setFeatured((FeaturedSection) getItem(i));

        return featuredSection;
    }


}
