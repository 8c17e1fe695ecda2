package com.lorvozo.smtemplateapptween.views;

import android.view.View;

/**
 * Creates GridRow cells, binds them and handles their clicks. createCell runs once per column in
 * setup. bindCell and onCellClicked run only for cells that received a model.
 */
public interface GridCellProvider {
	
	/**
     * Returns an inflated View cell for the given row.
     * Called for each column when a GridRow is set up.
     * @param rowIndex index of the row the cell belongs to
     * @return the new cell view
     */
    View createCell(int rowIndex);
    
    /**
     * Populate a given cell with content
     * @param rowIndex index of the row the cell belongs to
     * @param cell the cell view to populate
     * @param model the model to display in the cell
     */
    void bindCell(int rowIndex, View cell, Object model);
	
	/**
     * Handles click events for a given grid cell.
     * @param rowIndex index of the row the cell belongs to
     * @param view the clicked cell view
     */
    void onCellClicked(int rowIndex, View view);

    
}
