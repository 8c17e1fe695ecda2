/*
 * Builds one page of an app tour. The page takes its image and popup view from the hosting
 * activity through TourHost and reports button presses through TourActionListener. Because
 * onAttach casts the activity to both interfaces, it must implement them. setPosition must be
 * called before onCreateView, because position selects the tracking code, the image, the page view
 * and the button labels.
 */
package com.lorvozo.templateapp.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.templateapp.about.PlaybackUtils;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;

public class AppTourPageFragment extends Fragment
{
	protected TourActionListener listener;
	private TourHost host;
	private Context context;
	
	int position = 0;
	
	/**
	 * Asks for the image resource to be decoded sampled to the screen's pixel size, which keeps
	 * each page bitmap near display resolution.
	 */
	private Bitmap createBitmap(int resId)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int w = metrics.widthPixels;
		int h = metrics.heightPixels;
		Bitmap bitmap = PlaybackUtils.decodeSampledBitmap(context, resId, w, h);
		return bitmap;
	}
	
	public void setPosition(int position)
	{
		this.position = position;
	}
	
	/**
	 * Labels depend on position. On a welcome tour, page 0 gets no thanks and get started. With 5
	 * pages, page 4 gets start over and done. Other pages get done and next. A single-page tour
	 * that is not a welcome tour gets the last-page labels, because 0 equals getPageCount() - 1.
	 */
	protected void setupButtons(View rootView)
	{
		Button doneButton = (Button) rootView.findViewById(ViewIds.buttonDone);
		doneButton.setOnClickListener(new TourDoneClickListener(this));
		Button nextButton = (Button) rootView.findViewById(ViewIds.buttonNext);
		nextButton.setOnClickListener(new TourNextClickListener(this));
				
		if(position == 0 && host.isWelcomeScreen())//For the first page
		{
			doneButton.setText(StringResources.app_tour_button_no_thanks);
			nextButton.setText(StringResources.app_tour_button_get_started);
		}
		
		else if(position == host.getPageCount() - 1)//For the lastpage
		{
			doneButton.setText(StringResources.app_tour_button_start_over);
			nextButton.setText(StringResources.app_tour_button_done);
		}
		else//All other pages
		{
			doneButton.setText(StringResources.app_tour_button_done);
			nextButton.setText(StringResources.app_tour_button_next);
		}
	}
	
	@Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement both TourActionListener and
        // TourHost.
        listener = (TourActionListener) activity;
        host = (TourHost) activity;
        context = activity;
    }
	
	@Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
		OmnitureTrackingHelper.trackCode(position);
            	View rootView = inflater.inflate(LayoutIds.app_tour_tile, container, false);
                
		Bitmap bitmap = createBitmap(host.getImageResId(position));
                ImageView imageView = (ImageView) rootView.findViewById(ViewIds.app_tour_image);			
                imageView.setImageBitmap(bitmap);
                
                ViewGroup popupContainer = (ViewGroup) rootView.findViewById(ViewIds.popupContainer);
                // Clears any children that came from the inflated layout, so only the host's page
                // view is shown.
                popupContainer.removeAllViews();
                popupContainer.addView(host.getPageView(position));
                setupButtons(rootView);
		return rootView;
        }
}
