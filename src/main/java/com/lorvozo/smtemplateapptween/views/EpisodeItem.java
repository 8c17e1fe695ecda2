/*
 * Tile for one episode. On binding, it fills its text from season, episode number and description,
 * shows a bar for the watched fraction and picks a badge from the availability and expiry dates.
 * bindItem and setTitle(MediaItem) run the same steps, and both cast the item to SMEpisode.
 * onInitialize must have found the badge views before either runs, because resetImage and
 * showBadge use them. The inherited showSeriesTitle flag decides whether episode text goes to the
 * subtitle or the title.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smtemplateapptween.ColorResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.DayCounter;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class EpisodeItem extends TileItem {
	private SMEpisode episode;
	private Context context;
	private float progress;
	private TextView badgeView;
	private View badgeBackground;
	/**
	 * Read during binding, so it must be set before bindItem or setTitle to take effect.
	 */
	private boolean showEpisodeNumber = true;
	
	public EpisodeItem(Context context) {
		this(context, null);
	}
	
	public EpisodeItem(Context context, AttributeSet attributes){
		this(context, attributes, 0);
	}
	
	public EpisodeItem(Context context, AttributeSet attributes, int defStyle){
		super(context, attributes, defStyle);
		this.context = context;
	}
	
	/**
	 * Pads only one-character strings: "3" becomes "03", while "12" and "" are returned unchanged.
	 * A null argument throws on length().
	 */
	private static String padTwoDigits(String result){
		if (result.length() == 1) {
			result = new StringBuilder("0").append(result).toString();
		}
		return result;
	}
	
	/**
	 * Example: ("2", "5", "Pilot") gives "S02.E05: Pilot".
	 */
	public static String formatEpisodeLabel(String paramSeasonNumber, String paramEpisodeNumber, String paramEpisodeName){
		StringBuilder result = new StringBuilder("S").append(padTwoDigits(paramSeasonNumber)).append(".E").append(padTwoDigits(paramEpisodeNumber)).append(": ").append(paramEpisodeName);
		return result.toString();
	}
	
	// Shows a days-left badge shortly before expiry or a new badge during the first week, else hides it
	private void resetImage() {
		Time time = new Time();
		time.setToNow();
		// toMillis(false) gives the current time in epoch milliseconds, the same scale the date
		// comparisons below use.
		long l = time.toMillis(false);
		// No badge when the episode has expired, is not yet available, or has no availability date
		// (0).
		if ((this.episode.getExpirationDate() < l) || (this.episode.getAvailableDate() > l) || (this.episode.getAvailableDate() == 0L)) {
			this.badgeBackground.setVisibility(View.GONE);
		}
		else if (this.episode.getExpirationDate() - l < 86400000L) {
			showBadge(new StringBuilder(String.valueOf(DayCounter.daysBetween(l, this.episode.getExpirationDate()))).append(" ").append(this.context.getResources().getString(StringResourceIds.day_left)).toString(), DrawableResources.days_remaining_background);
		}
		else if (this.episode.getExpirationDate() - l < 604800000L) {
			showBadge(new StringBuilder(String.valueOf(DayCounter.daysBetween(l, this.episode.getExpirationDate()))).append(" ").append(this.context.getResources().getString(StringResourceIds.days_left)).toString(), DrawableResources.days_remaining_background);
		}
		else if ((l - this.episode.getAvailableDate() < 604800000L)) {
			showBadge(this.context.getResources().getString(StringResourceIds.new_episode), DrawableResources.new_item_background);
			// Set after showBadge, because showBadge applies the remaining-time color; swapping
			// these lines would lose the "new" color.
			this.badgeView.setTextColor(getResources().getColor(ColorResources.badge_text_color_new));
		}
		else {
			this.badgeBackground.setVisibility(View.GONE);
		}
	}
	
	private void updateProgress(){
		EpisodeProgressBar progressBar = (EpisodeProgressBar)findViewById(ViewIds.episode_item_progress_bar);
		// Only exactly zero hides the bar; any positive progress shows it.
		if (this.progress == 0.0F) {
			progressBar.setVisibility(View.GONE);
		}
		else {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(this.progress);
			// Layout is requested again after the bar's visibility and fill change.
			requestLayout();
		}
	}
	
	@Override
	protected void onInitialize() {
		this.badgeView = ((TextView)findViewById(ViewIds.episode_item_badge));
		this.badgeBackground = findViewById(ViewIds.episode_item_badge_background);
	}
	
	@Override
	public void bindItem(MediaItem item, ImageLoader imageLoader) {
		super.bindItem(item, imageLoader);
		this.episode = ((SMEpisode)item);
		if (this.showEpisodeNumber) {
			showEpisodeLabel(this.episode.getSeason(), this.episode.getEpisodeNumber(), this.episode.getDescription());
		}
		else {
			setDescription(this.episode.getDescription());
		}
		this.progress = this.episode.getProgress();
		updateProgress();
		resetImage();
	}

	public void showBadge(String text, int drawable) {
		this.badgeBackground.setVisibility(View.VISIBLE);
		this.badgeBackground.setBackgroundResource(drawable);
		this.badgeView.setText(text);
		// Every badge gets this color first; callers that need another color set it after this
		// call returns.
		this.badgeView.setTextColor(getResources().getColor(ColorResources.badge_text_color_remaining));
		TypefaceHelper.applyTitleFont(this.context, this.badgeView);
		requestLayout();
	}

	public void showEpisodeLabel(String season, String episodeNumber, String episodeName) {
		// With the series title shown, the whole "S02.E05: name" label goes to the subtitle.
		// Otherwise the title gets the formatted season and episode, and the subtitle gets the
		// name.
		if (this.showSeriesTitle) {
			setSubtitle(formatEpisodeLabel(season, episodeNumber, episodeName));
		}
		else {
			setTitle(getResources().getString(StringResourceIds.episode_number_single_value, season, episodeNumber));
			setSubtitle(episodeName);
		}
	}

	public SMEpisode getEpisode() {
		return this.episode;
	}
	
	public void setDescription(String description){
		// Follows the same split as showEpisodeLabel: subtitle when the series title is shown,
		// title otherwise.
		if (this.showSeriesTitle) {
			setSubtitle(description);
		}
		else {
			setTitle(description);
		}
	}

	public void setShowEpisodeNumber(boolean showEpisodeNumber) {
		this.showEpisodeNumber = showEpisodeNumber;
	}

	@Override
	public void setTitle(MediaItem object) {
		super.setTitle(object);
		// Repeats the bindItem steps without loading an image, so text, progress and badge match
		// the new episode.
		this.episode = ((SMEpisode)object);
		if (this.showEpisodeNumber) {
			showEpisodeLabel(this.episode.getSeason(), this.episode.getEpisodeNumber(), this.episode.getDescription());
		}
		else {
			setDescription(this.episode.getDescription());
		}
		this.progress = this.episode.getProgress();
		updateProgress();
		resetImage();
	}
}
