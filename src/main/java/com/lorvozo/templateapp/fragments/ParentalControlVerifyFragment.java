/*
 * Shows a pin verification view and, when it completes, returns a request id to the activity's
 * VerifyPinCallback. The id is read once in onCreate from the fragment's arguments, so the
 * fragment must be created with an arguments bundle or onCreate throws. Passing the id back lets
 * the activity tell which pending request the verified pin is for.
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
import com.lorvozo.templateapp.dialog.VerifyPinCallback;
import com.lorvozo.templateapp.view.PinCompleteListener;
import com.lorvozo.templateapp.view.VerifyPinView;

public class ParentalControlVerifyFragment extends Fragment implements PinCompleteListener
{
	private VerifyPinCallback callback;
	private VerifyPinView pinView;
	private int resultId;

	@Override
    public void onComplete()
    {
		// Echoes the id given at creation, or -1 if the arguments lacked RESULT_ID.
		callback.onResultReady(resultId);
    }
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		callback = (VerifyPinCallback) activity;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
	    Bundle args = getArguments();
	    resultId = args.getInt("RESULT_ID", -1);
	    
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View rootView = inflater.inflate(LayoutIds.parental_control_verify_pin_dialog, container, false);
		
		pinView = (VerifyPinView) rootView.findViewById(ViewIds.verify_pin_view);
		pinView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		pinView.setCallback(this);
		
		return rootView;
    }
}
