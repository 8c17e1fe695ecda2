/*
 * Hosts SeriesFragment for the series named by the "seriesname" extra and records page and channel
 * tracking on each resume. Through SeriesHost.setSeriesId, the fragment opens an episode: an
 * EpisodeActivity is started with "showeps", the series name and the given value as "epindex".
 */
package com.lorvozo.smtemplateapptween.activities;

import android.content.Intent;
import android.os.Bundle;

import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.SeriesFragment;
import com.lorvozo.smtemplateapptween.fragments.SeriesHost;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

public class SeriesActivity extends BaseTweenActivity implements SeriesHost {	
	
	@Override
	public String getSeriesId() {
		return getIntent().getStringExtra("seriesname");
	}
	
	@Override
	protected void setUpContent(Bundle savedInstanceState) {

		setContentView(LayoutIds.series_activity);

		// The tag check keeps a recreated activity from adding a second SeriesFragment.
		if (getFragmentManager().findFragmentByTag("seriesFragmentTag") == null) {
			SeriesFragment fragment = new SeriesFragment();
			getFragmentManager().beginTransaction().add(ViewIds.fragment_container, fragment, "seriesFragmentTag").commit();
		}

		getActionBar().setTitle("");
		getActionBar().setIcon(DrawableResources.actionbar_logos_dark);
	}

	@Override
	public void setSeriesId(String epIndex) {
		Intent intent = new Intent(this, EpisodeActivity.class);
		intent.putExtra("showeps", true);
		intent.putExtra("seriesname", getSeriesId());
		intent.putExtra("epindex", epIndex);
		startActivity(intent);
	}
	
	@Override
	public void onResume()
	{
	  super.onResume();
	  String channelValue = getSeriesId();
	  // Both tracking calls use the series id. They run on every resume, including a return from
	  // EpisodeActivity.
	  TrackingFacade.trackPage(channelValue);
	  TrackingFacade.trackChannel(channelValue);
	}

}
