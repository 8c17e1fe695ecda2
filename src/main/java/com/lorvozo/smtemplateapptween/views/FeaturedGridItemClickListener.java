/*
 * Turns a tap on a featured grid cell into a call to the section's onFeaturedAction. The MediaItem
 * passed is the one at the tapped position, read from the grid's own adapter.
 */
package com.lorvozo.smtemplateapptween.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorvozo.smlib.model.MediaItem;

class FeaturedGridItemClickListener implements AdapterView.OnItemClickListener {
    final FeaturedSectionView section;
    private final GridView gridView;
    
    FeaturedGridItemClickListener(final FeaturedSectionView section, final GridView gridView) {
        this.section = section;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The cast requires the grid's adapter to return MediaItem objects.
        final MediaItem item = (MediaItem)gridView.getAdapter().getItem(position);
        section.onFeaturedAction(item);
    }
}
