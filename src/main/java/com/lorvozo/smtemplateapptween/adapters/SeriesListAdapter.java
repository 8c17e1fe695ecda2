/*
 * Shows series one per row, with a letter header above the first series of each letter. The base
 * class sorts a copy of the source list by title before buildSections runs. Each new first letter
 * therefore starts a section at its row index. getView compares the section numbers of
 * neighbouring rows to decide which headers to show.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.views.SeriesItem;

import java.util.List;

/**
 * Series adapter for series list.
 */
public class SeriesListAdapter extends BaseSectionAdapter {

    public SeriesListAdapter(Context context, List series, ImageLoader imageLoader, ItemCallback callback) {
        super(context, series, imageLoader, callback);
    }

    @Override
    protected char itemSectionLetter(Object item) {
        return sectionLetter((MediaItem) item);
    }

    @Override
    protected void buildSections(List series) {
        for (int i = 0; i < series.size(); i++) {
            Series item = (Series) series.get(i);
            char sectionLetter = sectionLetter(item);
            if (sectionHeaders.size() == 0 || !sectionHeaders.get(sectionHeaders.size() - 1).equals(sectionLetter)) {
                // For example, sorted [Alpha, Apex, Bravo] gives headers [A, B] and positions {0:
                // 0, 1: 2}.
                sectionPositions.put(sectionHeaders.size(), i);
                sectionHeaders.add(sectionLetter);
            }
        }
        // Rows are the sorted copy itself, so row indexes line up with the recorded section
        // positions.
        this.items = series;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, LayoutIds.list_series_item, null);
        }
        Series series = (Series) items.get(i);
        SeriesItem seriesItem = (SeriesItem) view.findViewById(ViewIds.series_item);
        seriesItem.bindItem(series, getImageLoader());

        TextView header = (TextView) view.findViewById(ViewIds.header);
        // A header shows on row 0 and wherever the section number changes from the previous row.
        if (i == 0 || getSectionForPosition(i) != getSectionForPosition(i - 1)) {
            header.setText(sectionHeaders.get(getSectionForPosition(i)).toString());
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so it carries the row's current position.
        seriesItem.setOnClickListener(new SeriesClickListener(this, i));

        return view;
    }
}
