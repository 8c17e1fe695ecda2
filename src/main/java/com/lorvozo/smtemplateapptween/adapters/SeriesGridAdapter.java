package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.views.SeriesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of series tiles with letter header.
 */
public class SeriesGridAdapter extends GridSectionAdapter implements com.lorvozo.smtemplateapptween.views.GridCellProvider {

    public SeriesGridAdapter(Context context, List shows, ImageLoader imageLoader, ItemCallback callback) {
        super(context, shows, imageLoader, callback);
    }

    /**
     * The section letter is the first letter of the first item of the row.
     */
    @Override
    protected char itemSectionLetter(Object item) {
        // Takes the letter from the row's first series.
        return sectionLetter((Series) ((List) item).get(0));
    }

    /**
     * A grid cell was clicked. Notify the click callback.
     */
    @Override
    public void onCellClicked(int location, View view) {
        callback.onSeriesSelected(((SeriesItem) view).getSeries());
    }

    /**
     * Bind model content to a grid cell view.
     */
    @Override
    public void bindCell(int i, View view, Object seriesData) {
        SeriesItem item = (SeriesItem) view;
        item.bindItem((Series) seriesData, getImageLoader());
    }

    /**
     * Builds the contents of the grid. The content is contained in an outer list that is a list of rows (represented
     * by inner lists of cells). The inner lists are grouped by letter into a higher level (section) containing groups
     * of lists. For example,
     * <code>[[Action, Action, Action, Action, Action], [Adventure, Adventure, Adventure], [Comedy, Comedy, Comedy]]</code>
     * would be the contents for series data <code>[Action, Action, Action, Action, Action, Adventure, Adventure,
     * Adventure, Comedy, Comedy, Comedy]</code> when using 5 item rows.
     *
     * @param series Series list.
     */
    @Override
    protected void buildSections(List series) {
        List rows = new ArrayList();
        List currentRow = null;
        for (int i = 0; i < series.size(); i++) {
            Series item = (Series) series.get(i);
            char itemSectionLetter = sectionLetter(item);
            // Sorted input keeps each letter's series contiguous, so comparing against the last
            // header is enough. A new letter always starts a new row.
            if (sectionHeaders.size() == 0 || !sectionHeaders.get(sectionHeaders.size() - 1).equals(itemSectionLetter)) {
                sectionPositions.put(sectionHeaders.size(), rows.size());
                sectionHeaders.add(itemSectionLetter);
                currentRow = new ArrayList();
                rows.add(currentRow);
            }
            // Wraps within a section. For example, with 3 columns, Alpha, Ant, Arc, Axe and Bee
            // give the rows [Alpha,Ant,Arc], [Axe] and [Bee], and sectionPositions {0:0, 1:2}.
            if (currentRow.size() == getColumnCount()) {
                currentRow = new ArrayList();
                rows.add(currentRow);
            }
            currentRow.add(item);
        }

        items = rows;
    }

    /**
     * Creates a series item grid view.
     * @param i Ignore.
     */
    @Override
    public View createCell(int i) {
        return View.inflate(context, LayoutIds.series_item, null);
    }
}
