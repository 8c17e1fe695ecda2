/*
 * Runs the two-step parental control setup in one fragment. The pin view comes first. When
 * onNewPin arrives, it is swapped for the ratings view, and the new pin is kept in a field until
 * the ratings are saved. The pin and the ratings then go together to the activity's
 * PinCreateCallback. Cancelling is also passed to that callback. Both child views are set to fill
 * the parent, so whichever is visible takes the whole page.
 */
package com.lorvozo.templateapp.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.dialog.PinCreateCallback;
import com.lorvozo.templateapp.view.ParentalControlPinView;
import com.lorvozo.templateapp.view.RatingsControlView;
import com.lorvozo.templateapp.view.RatingsListener;
import com.lorvozo.templateapp.view.ResetPinCallback;

public class ParentalControlCreateFragment extends Fragment implements ResetPinCallback, RatingsListener
{
	private String pin;
	private ParentalControlPinView pinView;
	private RatingsControlView ratingsView;	
	private PinCreateCallback callback;
	
	@Override
    public void onCancel()
    {
		callback.onCancelled();	    
    }

	@Override
    public void onNewPin(String newPin)
    {
		this.pinView.setVisibility(View.GONE);
		this.ratingsView.setVisibility(View.VISIBLE);
		this.pin = newPin;
    }
	
	@Override
	public void onSave(String ratings)
	{
		// Sends the pin from onNewPin; if this runs before any pin was entered, pin is still null.
		callback.onPinCreated(pin, ratings);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		callback = (PinCreateCallback) activity;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
	    
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View rootView = inflater.inflate(LayoutIds.parental_control_create_dialog, container, false);
		
		pinView = (ParentalControlPinView) rootView.findViewById(ViewIds.parent_pin_view);
		ratingsView = (RatingsControlView) rootView.findViewById(ViewIds.parent_rating_view);
		
		ratingsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		pinView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		pinView.setCallback(this);
		ratingsView.setCallback(this);
		
		// Starts the ratings view from the rating the activity currently holds.
		ratingsView.setRatings(callback.getRating());
		
		return rootView;
	    
    }	
}
