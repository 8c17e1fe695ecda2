package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines a single row in a grid of cells.  It is configured by specifying the
 * GridCellProvider, and then adding a list of models to display in the row as cells.
 */
public class GridRow extends RelativeLayout{
	
	/**
	 * Read by GridRowClickListener at click time, together with rowIndex.
	 */
	GridCellProvider cellProvider;
	public int rowIndex;

	private List cells;

    public GridRow(Context context) {
		this(context, null);
	}

	public GridRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Rebuilds the row with columnNum fresh cells, dropping any from an earlier call. Each cell
	 * gets zero width and weight 1, so the columns split the row equally. Every cell but the first
	 * gets a grid_spacing left margin, so 3 columns have 2 gaps.
	 */
	private void setColNum(int columnNum){
		LinearLayout rowLayout = (LinearLayout) findViewById(ViewIds.row);
		if (cells != null) {
			rowLayout.removeAllViews();
		}
		
		cells = new ArrayList(columnNum);

		final int gridSpacing = getResources().getDimensionPixelSize(DimensionResources.grid_spacing);

		for (int ii=0; ii<columnNum; ii++) {
			View cell = cellProvider.createCell(rowIndex);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			
			if (ii != 0) {
				params.setMargins(gridSpacing, 0, 0, 0);
			}

			cell.setLayoutParams(params);
			// Hidden but not gone, so an unbound cell still holds its column width.
			cell.setVisibility(View.INVISIBLE);
			cells.add(cell);
			rowLayout.addView(cell);
		}
	}
	
	/**
	 * cellProvider and rowIndex must be set before setColNum, which calls createCell(rowIndex).
	 * Call this before setData, which needs the cell list.
	 */
	public void setup(GridCellProvider cellProvider, int cellNum, int rowIndex) {
		this.cellProvider = cellProvider;
		this.rowIndex = rowIndex;
		setColNum(cellNum);
	}
	
	/**
	 * Set an optional TextView header for this GridRow.
	 * 
	 * @param text header text
	 * @param margin 0 for no top margin, any other value adds the header top margin
	 */
    public void setHeader(final String text, final int margin) {
        final TextView header = (TextView) findViewById(ViewIds.grid_header);
        header.setText(text);
        header.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header.getLayoutParams();
        // 0 gives only the bottom spacing. Any other value also adds grid_header_margin_top above
        // the header.
        if (margin == 0)
        {
        	params.setMargins(0, 0, 0, this.getResources().getDimensionPixelSize(DimensionResources.grid_spacing));
        	}
        else{
        	params.setMargins(0, getResources().getDimensionPixelSize(DimensionResources.grid_header_margin_top), 0, getResources().getDimensionPixelSize(DimensionResources.grid_spacing));
        	}
        header.setLayoutParams(params);
    }
    
    /**
     * Allow the ability to turn off the header entirley
     * 
     * @param hideHeader <code>true</code> to hide the header
     */
    public void setHeaderVisible(final boolean hideHeader) {
        final TextView header = (TextView) findViewById(ViewIds.grid_header);
        header.setVisibility(hideHeader ? View.GONE : View.VISIBLE);
    }

    /**
     * Populate this grid row with data for the content you want displayed in the grid.
     * @param cellData List of models that represent the content you wish to populate this
     * row with.
     */
	public void setData(final List cellData) {
		// More models than columns is rejected, and fewer is allowed. With 4 columns and 2 models,
		// cells 2 and 3 are hidden and lose their click listener.
		if (cellData.size() > cells.size()) {
			throw new IllegalArgumentException("You initialized the grid row to " + cells.size() + " but are trying to add " + cellData.size() + " models.");
		}
		
		for (int col=0; col<cells.size(); col++) {
			View cell = (View)cells.get(col);
			if (col < cellData.size()) {
				cellProvider.bindCell(rowIndex, cell, cellData.get(col));
				cell.invalidate();
				cell.setVisibility(View.VISIBLE);
				cell.setOnClickListener(new GridRowClickListener(this));
			}
			else {
				cell.setVisibility(View.INVISIBLE);
				cell.setOnClickListener(null);
			}
		}
	}
}
