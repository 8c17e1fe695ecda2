package com.lorvozo.templateapp.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.dialog.RatingsCallback;
import com.lorvozo.templateapp.view.RatingsControlView;
import com.lorvozo.templateapp.view.RatingsListener;

/**
 * Shows the ratings editor on its own, seeded with the activity's current rating. Save hands the
 * ratings string to the activity's RatingsCallback, and cancel tells the activity the user
 * abandoned the change. onAttach sets the callback before onCreateView uses it for setRatings, so
 * the activity must implement RatingsCallback.
 */
public class ParentalControlRatingFragment extends Fragment implements RatingsListener
{
	private RatingsControlView ratingsView;	
	private RatingsCallback callback;
	
	@Override
    public void onCancel()
    {
		callback.onRatingsCancelledByUser();	    
    }
	
	@Override
	public void onSave(String ratings)
	{
		callback.onRatingsSubmitted(ratings);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		callback = (RatingsCallback) activity;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View rootView = inflater.inflate(LayoutIds.parental_control_rating_dialog, container, false);		
		ratingsView = (RatingsControlView) rootView.findViewById(ViewIds.parent_rating_view);
		
		// Makes the ratings view fill the page before the callback, title and current ratings are
		// set.
		ratingsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));		
		ratingsView.setCallback(this);
		ratingsView.setTitle(getResources().getString(StringResources.tv_ratings));
		ratingsView.setRatings(callback.getRating());
		
		return rootView;
    }	
}
