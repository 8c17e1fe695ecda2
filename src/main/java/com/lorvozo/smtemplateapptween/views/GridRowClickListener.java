/*
 * Forwards a cell click to its row's cell provider, with the row index and the clicked view.
 */
package com.lorvozo.smtemplateapptween.views;

import android.view.View;

class GridRowClickListener implements View.OnClickListener {
    final GridRow row;
    GridRowClickListener(final GridRow row) {
        this.row = row;
    }
    @Override
    public void onClick(final View v) {
        row.cellProvider.onCellClicked(row.rowIndex, v);
    }
}
