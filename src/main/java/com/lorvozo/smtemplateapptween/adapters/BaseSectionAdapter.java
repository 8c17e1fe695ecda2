package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "Headless" base class for episode and series adapters. Implements functions
 * common to episode and series adapters for section indexing.
 */
public abstract class BaseSectionAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Rows shown by the list, built by buildSections from a sorted copy of sourceItems. In the
     * grid adapters each entry is itself a list of cells.
     */
    protected List items;
    protected List sourceItems;
    protected Context context;
    /**
     * Maps a section index to the row where that section starts, e.g. {0:0, 1:2} when "B" begins
     * at row 2.
     */
    protected SparseIntArray sectionPositions = new SparseIntArray();
    /**
     * Section letters as boxed Characters, in sorted order and with no adjacent repeats; a
     * letter's index here is its section number.
     */
    protected List sectionHeaders = new ArrayList();
    private ImageLoader imageLoader;
    protected ItemCallback callback;

    public BaseSectionAdapter(Context context, List sourceItems, ImageLoader imageLoader, ItemCallback callback) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.callback = callback;
        this.sourceItems = sourceItems;
        // buildSections runs from here, before any subclass field initializers have run.
        rebuildSections();
    }

    protected abstract char itemSectionLetter(Object item);

    protected char sectionLetter(MediaItem item) {
        // Requires a non-empty title, since charAt(0) throws on an empty string.
        return Character.toUpperCase(item.getTitle().charAt(0));
    }

    protected void rebuildSections() {
        // Sorts a copy so the caller's sourceItems keeps its order. Sorting is what makes each
        // letter's items adjacent, which lets the builders detect a new section by comparing
        // against the last header only.
        ArrayList sortedList = new ArrayList(sourceItems);
        Collections.sort(sortedList, new TitleComparator(this));
        // The builders only append, so all three collections must be emptied first or sections
        // would repeat.
        sectionPositions.clear();
        sectionHeaders.clear();
        if (items != null) items.clear();
        buildSections(sortedList);
    }

    /**
     * Create the items list and optionally the sections collections.
     * @param series
     */
    protected abstract void buildSections(List series);

    protected boolean isSectionStart(int position) {
        boolean isStart;
        if (position == 0) {
            isStart = true;
        } else {
            isStart = getSectionForPosition(position) != getSectionForPosition(position - 1);
        }
        return isStart;
    }


    protected ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Get the total number of items in the data set.
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     */
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Get the row id associated with the specified position in the list.
     */
    @Override
    public long getItemId(int i) {
        return 0; // NA
    }

    /**
     * Gets the position of the first row for a section.
     * @param i Number of the section
     * @return Position within the list of rows.
     */
    @Override
    public int getPositionForSection(int i) {
        // Section indexes past the last header map to the final row.
        return i > sectionHeaders.size() - 1 ? items.size() - 1 : sectionPositions.get(i);
    }

    /**
     * Gets the section number of a row position.
     * @param i Index of the row
     * @return 0-based number of section
     */
    @Override
    public int getSectionForPosition(int i) {
        // Positions past the end are clamped to the last row.
        int index = i > items.size() - 1 ? items.size() - 1 : i;
        char letter = Character.toUpperCase(itemSectionLetter(items.get(index)));
        // Returns -1 if the row's letter has no header.
        return sectionHeaders.indexOf(letter);
    }

    /**
     * Gets array of section letters.
     */
    @Override
    public Object[] getSections() {
        return sectionHeaders.toArray();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds before notifying so getCount and the sections already match the new data when
        // the list queries them.
        rebuildSections();
        super.notifyDataSetChanged();
    }

}
