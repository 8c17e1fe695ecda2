/*
 * Binds search suggestion cursor rows to list items showing a title, subtitle, thumbnail, badge,
 * progress bar and play icon. The detail column is parsed as an EpisodeKey or a SeriesKey,
 * depending on the content type column. Call attachLayoutListener so that layout passes keep
 * availableHeight current; each change recomputes how many rows fit and passes that to
 * setMaxCount. newView stores a ViewHolder as the view's tag for bindSuggestion to fill.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.app.Activity;
import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.search.ContentType;
import com.lorvozo.smlib.search.EpisodeKey;
import com.lorvozo.smlib.search.SeriesKey;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smtemplateapptween.ColorResources;
import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.DayCounter;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;
import com.lorvozo.smtemplateapptween.views.EpisodeItem;
import com.lorvozo.smtemplateapptween.views.EpisodeProgressBar;

public class SearchResultsAdapter extends SearchCursorAdapter {
	protected ImageLoader imageLoader;
	protected Context context2;
	protected int availableHeight;

	public SearchResultsAdapter(Context c, SearchView sv,ImageLoader imageLoader, SearchableInfo searchable) {
		super(c,sv,searchable,0);
		this.imageLoader = imageLoader;
		this.context2 = c;
	}
	
	/**
	 * Sets the badge from the availability and expiry times in ms. It hides the badge when the
	 * item has expired, is not yet available, or has an available date of 0.
	 */
	private void updateBadge(TextView item_badge, View item_badge_bg, long prev_date, long exp_date){
		Time current;
		current = new Time();
		current.setToNow();
		long now = current.toMillis(false);

		// Hiding first means each early return below leaves the badge hidden.
		item_badge_bg.setVisibility(View.INVISIBLE);
		if (exp_date < now)
			return;
		if (prev_date > now)
			return;
		if (prev_date == 0)
			return;

		// 86400000 ms is one day, 604800000 ms is one week
		if ((exp_date - now) < 86400000L) {
			String num_days_left = DayCounter.daysBetween(now, exp_date)
					+ " " + this.context2.getResources().getString(StringResourceIds.day_left);
			showBadge(item_badge, item_badge_bg, num_days_left,
					DrawableResources.days_remaining_background);
		} else if ((exp_date - now) < 604800000L) {
			String num_days_left = DayCounter.daysBetween(now, exp_date)
					+ " " + this.context2.getResources().getString(StringResourceIds.days_left);
			showBadge(item_badge, item_badge_bg, num_days_left,
					DrawableResources.days_remaining_background);
		} else if ((now - prev_date) < 604800000L) {
			showBadge(item_badge, item_badge_bg, this.context2.getResources().getString(StringResourceIds.new_episode), 
					DrawableResources.new_item_background);
			// showBadge sets the text white, so the black color for the new-episode badge must be
			// set after it.
			item_badge.setTextColor(context2.getResources().getColor(ColorResources.black));
		}
		else{
			//hide the badge background
			item_badge_bg.setVisibility(View.INVISIBLE);
		}
		
	}
	
	public void attachLayoutListener(Activity a, ColumnCountProvider p) {
		// The listener is registered on the window's content view, so it fires on layout passes
		// anywhere in the activity.
		View content = a.getWindow().getDecorView().findViewById(android.R.id.content);
		ViewTreeObserver observer = content.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new SearchLayoutListener(this, p));
	}
	public void showBadge(TextView badge, View background, String message,
			int res) {
		background.setVisibility(View.VISIBLE);
		background.setBackgroundResource(res);
		badge.setText(message);
		badge.setTextColor(context2.getResources().getColor(ColorResources.white));
		TypefaceHelper.applyTitleFont(context2, badge);

	}
	@Override
	protected void bindSuggestion(ViewHolder holder, Context context, Cursor cursor) {
		// Cursor columns used: 1 title, 2 subtitle, 4 encoded detail key, 5 content type name.
		String contentType = cursor.getString(5); 
		String detailString = cursor.getString(4);
		String subTitle = cursor.getString(2);
		String title = cursor.getString(1);
		
		holder.titleView.setText(title);
		if(ContentType.EPISODE.toString().equals(contentType)){
			//episodes store their subtitle in index 2
			EpisodeKey e = EpisodeKey.parse(detailString);
			String text = EpisodeItem.formatEpisodeLabel(e.getSeason(), e.getEpisodeNumber(), subTitle); 
			holder.subtitleView.setText(text);
			holder.loadImage(e.getImageUrl(), imageLoader);
			updateBadge(holder.badgeView, holder.badgeBackground, e.getAvailableDate(), e.getExpirationDate());
			//update progress bar
			SMEpisode episode = ContentCache.getInstance().findEpisode(e.getSeriesId(), e.getItemId());
			if(episode != null && episode.getProgress() > 0){
				holder.progressBar.setProgress(episode.getProgress());
				holder.progressBar.setVisibility(View.VISIBLE);
			}
			else
				holder.progressBar.setVisibility(View.INVISIBLE);
			//show the play image
			holder.playImage.setVisibility(View.VISIBLE);
		}
		else{
			//series have no subtitle
			SeriesKey s = SeriesKey.parse(detailString);
			holder.subtitleView.setText("");
			holder.loadImage(s.getImageUrl(), imageLoader);
			//both the play image and progress bar should be hidden
			holder.playImage.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.INVISIBLE);
			// The badge is hidden here because updateBadge is never called for series, and a
			// recycled view may still show an episode's badge.
			holder.badgeBackground.setVisibility(View.INVISIBLE);
		}
	}
	protected int computeRowCount(){
		int footerHeight = context2.getResources().getDimensionPixelSize(DimensionResources.view_more_height);
		int itemHeight = context2.getResources().getDimensionPixelSize(DimensionResources.search_info_height);
		// Integer division rounds down; for example, a height of 1000 px with a 100 px footer and
		// 150 px items gives 6 rows, and a height smaller than the footer gives zero or a negative
		// count.
		return (availableHeight-footerHeight)/itemHeight;
		
	}
	public void setAvailableHeight(int value){
		// Only a changed height triggers a new max count, which keeps repeated layout callbacks
		// cheap.
		if(value != availableHeight){
			this.availableHeight = value;
			setMaxCount(computeRowCount());
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = inflater.inflate(LayoutIds.search_listview_item, parent, false);
		ViewHolder holder = new ViewHolder(this);
		holder.titleView = (TextView) v.findViewById(ViewIds.series_title);
		holder.subtitleView = (TextView) v.findViewById(ViewIds.episode_title);
		holder.imageView = (ImageView) v.findViewById(ViewIds.episode_thumbnail);
		holder.viewMoreText = (TextView) v.findViewById(ViewIds.view_more);
		holder.itemContainer = v.findViewById(ViewIds.search_info);
		holder.badgeBackground = v.findViewById(ViewIds.episode_item_badge_background);
		holder.badgeView = (TextView) v.findViewById(ViewIds.search_item_badge);
		holder.progressBar = (EpisodeProgressBar) v.findViewById(ViewIds.progress_bar);
		holder.playImage = (ImageView) v.findViewById(ViewIds.play_image);
		v.setTag(holder);
		return v;
	}

}
