package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smtemplateapptween.IntegerIds;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.views.GridRow;

import java.util.List;

/**
 * Base class for grid section adapters.
 */
public abstract class GridSectionAdapter extends BaseSectionAdapter implements com.lorvozo.smtemplateapptween.views.GridCellProvider {

    protected GridSectionAdapter(Context context, List series, ImageLoader imageLoader, ItemCallback callback) {
        super(context, series, imageLoader, callback);
    }

    /**
     * Returns the number of columns in the grid, read from the integer resource named row_column_num.
     * @return Number of columns to display.
     */
    public int getColumnCount() {
        // Read from resources on every call, so the value can differ by configuration.
        return context.getResources().getInteger(IntegerIds.row_column_num);
    }

    /**
     * Returns a header type for header rows and an item type for graph rows.
     * @param position
     * @return 0 for header rows, 1 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 0 rows are section starts and carry a header. The list recycles views only within a
        // type, so a reused view always matches its row's kind.
        return isSectionStart(position) ? 0 : 1;
    }

    /**
     * Returns 2 item types, headers and graph rows.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returns the GridRow at a position, optionally with a letter header view.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        List innerList = (List) getItem(i);
        GridRow itemView = null;
        if (view == null) {
            itemView = (GridRow) View.inflate(context, LayoutIds.grid_row, null);
            // Setup happens only on fresh inflation; a recycled GridRow keeps the column count and
            // type it was created with.
            itemView.setup(this, getColumnCount(), getItemViewType(i));
            itemView.setHeaderVisible(!isSectionStart(i));
        } else {
            itemView = (GridRow) view;
        }
        itemView.setData(innerList);

        // Only section-start rows get header text. Because of type-based recycling, those are the
        // only views set up with a header.
        if (isSectionStart(i)) {
            itemView.setHeader(sectionHeaders.get(getSectionForPosition(i)).toString(), i);
        }

        return itemView;
    }
}
