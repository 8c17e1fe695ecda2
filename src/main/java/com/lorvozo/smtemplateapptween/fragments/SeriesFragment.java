/*
 * Shows one series: its artwork, title, scrollable description and episode list. onAttach casts
 * the activity to SeriesHost and looks up the series in ContentCache by the host's id.
 * onCreateView fills the views only when that lookup found something; otherwise it returns the
 * bare layout. The thumbnail is requested through the shared request queue with this fragment as
 * ImageListener, and episode taps go through SeriesEpisodeClickListener, which reads series and
 * controller directly.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smlib.model.task.BitmapCallback;
import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.SeriesEpisodesAdapter;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class SeriesFragment extends BaseFragment implements ImageLoader.ImageListener, BitmapCallback {
    private Context context;
    Series series;
    SeriesHost controller;
		private ImageView imageView;
    private TextView titleText;
    private TextView descriptionText;
		private AbsListView episodeList;
		private SeriesEpisodesAdapter episodeAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.controller = (SeriesHost) activity;
        this.context = activity;
        ContentCache cache = ContentCache.getInstance();
        // Looked up once, here; it is null when the cache lacks the id, and the view then stays
        // empty.
        series = cache.findSeries(controller.getSeriesId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.series_fragment, container, false);
        if (series != null) {
            titleText = (TextView) rootView.findViewById(ViewIds.series_title);

            imageView = (ImageView)rootView.findViewById(ViewIds.series_image);

            descriptionText = (TextView) rootView.findViewById(ViewIds.series_description);

            if ( imageView != null )
						{
              // The placeholder stays until a response delivers a bitmap, and remains if the
              // request fails.
              imageView.setImageDrawable(getActivity().getResources().getDrawable(DrawableResources.shp_placeholder_large));

              getRequestQueue().get(series.getThumbnailUrl(), this);
            }

            TypefaceHelper.applyTitleFont(getActivity(), titleText);
            titleText.setText(series.getTitle());
            descriptionText.setText(series.getDescription());
            descriptionText.setMovementMethod(new ScrollingMovementMethod());
            SmApplication application = (SmApplication) getActivity().getApplication();

            if (application.isTablet()) {
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                display.getMetrics(metrics);
                // Screen aspect ratio; the description width scales with it relative to 1.6.
                float widthPercent = ((float) metrics.widthPixels)/((float) metrics.heightPixels);

                int descriptWidth = getResources().getDimensionPixelSize(DimensionResources.series_description_width);

                // On a 1920x1200 screen the ratio is 1.6, so the width equals the dimension value.
                // On 1024x768 the ratio is about 1.33, so a 500-pixel value becomes about 416
                // pixels after truncation to int.
                float pixelWidth = ( widthPercent * (float)descriptWidth ) / 1.6f;

                View descriptionContainer = rootView.findViewById(ViewIds.series_description_container);
                if (descriptionContainer != null)
								{
									ViewGroup.LayoutParams params = descriptionContainer.getLayoutParams();
									params.width = (int) pixelWidth;
									descriptionContainer.setLayoutParams(params);
								}
            }

						// The list is fetched by series key. SeriesEpisodeClickListener fetches
						// the same list again and indexes it by position, so both must keep the
						// same order.
						episodeAdapter = new SeriesEpisodesAdapter(getActivity(), ContentCache.getInstance().getEpisodesForSeries(series.getSeriesKey()), getRequestQueue());
						episodeList = (AbsListView) rootView.findViewById( ViewIds.episode_list );
						episodeList.setAdapter( episodeAdapter );
						episodeList.setOnItemClickListener( new SeriesEpisodeClickListener( SeriesFragment.this ) );
        }
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can call this with a null bitmap while the request is still in flight; only a
        // real bitmap replaces the placeholder.
        if ((imageView != null) && (response.getBitmap() != null)) {
            imageView.setImageBitmap(response.getBitmap());
        }
    }

    @Override
    public void onBitmapLoaded(String urlLoaded, Bitmap bitmap, int loadedCount) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean isLoading(String imageUrl) {
        // Always reports that a load is in progress, whatever the url.
        return true;
    }

	@Override
	public void onResume()
	{
		super.onResume();

		// The adapter only exists when the series was found.
		if ( episodeAdapter != null )
		{
			episodeAdapter.notifyDataSetChanged();
		}
	}
}
