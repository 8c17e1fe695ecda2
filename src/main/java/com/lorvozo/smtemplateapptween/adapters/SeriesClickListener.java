/*
 * Forwards a click on a series row to the list adapter's callback. The series is looked up by the
 * captured position in the adapter's items when the click happens.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.view.View;

import com.lorvozo.smlib.model.Series;

class SeriesClickListener implements View.OnClickListener {
    final SeriesListAdapter adapter;
    private final int position;

    SeriesClickListener(SeriesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onSeriesSelected((Series) adapter.items.get(this.position));
    }
}
