/*
 * Shows series and episodes as grid rows, with series rows first, then episode rows. The
 * constructor splits each flat list into rows of getColumnCount items. getView hands each row list
 * to a GridRow, which calls back through GridCellProvider to create, bind and handle clicks on its
 * cells. Cell type 0 is an episode and any other value is a series, both here and in
 * getItemViewType.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.IntegerIds;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.fragments.SearchHost;
import com.lorvozo.smtemplateapptween.views.EpisodeItem;
import com.lorvozo.smtemplateapptween.views.GridCellProvider;
import com.lorvozo.smtemplateapptween.views.GridRow;
import com.lorvozo.smtemplateapptween.views.SeriesItem;

import java.util.ArrayList;
import java.util.List;

//two different item types - one for series one for episodes, same header
public class GroupedGridAdapter extends BaseAdapter implements GridCellProvider {
	protected List episodeRows;
	protected List seriesRows;
	protected Context context;
	protected ImageLoader imageLoader;
	protected SearchHost listener;
	
	public GroupedGridAdapter(Context c, List episodes, List series, ImageLoader imageLoader, SearchHost listener){
		this.context = c;
		this.episodeRows = groupIntoRows(episodes);
		this.seriesRows = groupIntoRows(series);
		this.imageLoader = imageLoader;
		this.listener = listener;
	}
	public int getColumnCount(){
		// The value is read from resources on every call, so it can vary with the device
		// configuration.
		return context.getResources().getInteger(IntegerIds.row_column_num);
	}
	/**
	 * Fills rows up to the column count before starting a new one; for example, 7 items with 3
	 * columns give rows of 3, 3 and 1. An empty list gives no rows at all rather than one empty
	 * row.
	 */
	protected List groupIntoRows(List flat){
		List result = new ArrayList();
		if(flat.size()>0){
			List currentRow = new ArrayList();
			result.add(currentRow);
			for(int i=0; i<flat.size(); i++){
				// Each element must be a MediaItem or this cast throws.
				MediaItem item = (MediaItem) flat.get(i);
				if(currentRow.size() == getColumnCount()){
					currentRow = new ArrayList();
					result.add(currentRow);
				}
				currentRow.add(item);
			}
		}
		return result;
	}
	@Override
	public void onCellClicked(int type, View cell) {
		if(type == 0){
			// The cell view is cast to the class for its type, so type and view class must agree.
			listener.openEpisode(((EpisodeItem)cell).getEpisode());
		}
		else{
			listener.openSeries(((SeriesItem)cell).getSeries());
		}
	}
	@Override
	public void bindCell(int type, View v, Object data) {
		if(type == 0){
			((EpisodeItem)v).bindItem((SMEpisode)data, imageLoader);
		}
		else{
			((SeriesItem)v).bindItem((Series) data, imageLoader);
		}
	}
	@Override
	public View createCell(int type) {
		if(type == 0)
			return View.inflate(context, LayoutIds.episode_item, null);
		else
			return View.inflate(context, LayoutIds.series_item, null);
	}
	@Override
	public int getCount() {
		return episodeRows.size()+seriesRows.size();
	}
	@Override
	public Object getItem(int position) {
		//series rows come first, then episode rows
		if(position < seriesRows.size())
			return seriesRows.get(position);
		else
			return episodeRows.get(position-seriesRows.size());
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		if(position < seriesRows.size())
			return 1;
		return 0;
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List itemData = (List) getItem(position);
		GridRow row;
			if(convertView == null){
				row = (GridRow) View.inflate(context, LayoutIds.grid_row, null);
				// Setup happens only for a newly inflated row; a recycled row keeps the column
				// count and type it was first set up with, which relies on the two view types
				// never sharing views.
				row.setup(this, getColumnCount(),getItemViewType(position));
			}
			else
				row = (GridRow) convertView;
			row.setData(itemData);
			// With 2 series rows, position 2 is the first episode row and gets the episodes
			// header; this check comes before the position 0 check, so with no series rows,
			// position 0 gets the episodes header.
			if(position==seriesRows.size()){
				row.setHeader(context.getString(StringResourceIds.episodes_results),position);
			}		
		else if(position==0){
			row.setHeader(context.getString(StringResourceIds.shows_results),position);
		}
		else{
			row.setHeaderVisible(true);
		}
		if((getItemViewType(position) == 1)&&seriesRows.size()==0)
			row.setHeaderVisible(true);
		else if ((getItemViewType(position) == 0)&&episodeRows.size()==0)
			row.setHeaderVisible(true);
			
			return row;
	}
}
