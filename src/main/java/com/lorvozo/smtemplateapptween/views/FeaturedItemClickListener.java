/*
 * Sends the single MediaItem fixed at construction to the section's onFeaturedAction whenever the
 * view it is attached to is tapped.
 */
package com.lorvozo.smtemplateapptween.views;

import android.view.View;

import com.lorvozo.smlib.model.MediaItem;

class FeaturedItemClickListener implements View.OnClickListener {
    final FeaturedSectionView section;
    private final MediaItem item;
    
    FeaturedItemClickListener(final FeaturedSectionView section, final MediaItem item) {
        this.section = section;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        section.onFeaturedAction(item);
    }
}
