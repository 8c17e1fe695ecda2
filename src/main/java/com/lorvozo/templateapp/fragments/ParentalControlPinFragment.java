/*
 * Hosts a single pin entry view for the parental pin dialog and passes the pin that was entered
 * straight to the activity's PinDialogCallback. onAttach fixes that callback, so the activity must
 * implement it. onCreateView sets the two step captions and marks the view as a pin reset before
 * it registers itself as the callback.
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
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.dialog.PinDialogCallback;
import com.lorvozo.templateapp.view.ParentalControlPinView;
import com.lorvozo.templateapp.view.ResetPinCallback;

public class ParentalControlPinFragment extends Fragment implements ResetPinCallback
{
	private PinDialogCallback callback;
	private ParentalControlPinView pinView;
	
	@Override
    public void onNewPin(String newPin)
    {
		// No checking happens here; the activity gets the raw pin.
		callback.onPinEntry(newPin);
    }
	
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		callback = (PinDialogCallback) activity;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View rootView = inflater.inflate(LayoutIds.parental_control_pin_dialog, container, false);
		
		pinView = (ParentalControlPinView) rootView.findViewById(ViewIds.parent_pin_view);
		// Both captions are read from string resources in this fragment's context.
		pinView.setStepTexts(getResources().getString(StringResources.step1of2), getResources().getString(StringResources.step2of2));
		pinView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		pinView.setIsPinReset(true);
		pinView.setCallback(this);
		
		return rootView;
    }
}
