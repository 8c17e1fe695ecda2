/*
 * Drives a parental pin reset. The reset pin view is shown and the password view starts hidden. A
 * new pin from the pin view is passed to the activity's PinResetCallback as onPasswordReset, and
 * cancelling is passed as onResetAborted. The callback comes from the activity in onAttach, so the
 * activity must implement PinResetCallback. The fields are protected, so subclasses can reach both
 * views and the callback.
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
import com.lorvozo.templateapp.dialog.PinResetCallback;
import com.lorvozo.templateapp.view.ConfirmPasswordCallback;
import com.lorvozo.templateapp.view.ConfirmPasswordView;
import com.lorvozo.templateapp.view.ResetPinCallback;
import com.lorvozo.templateapp.view.ResetPinView;

public class ParentalControlResetFragment extends Fragment implements ConfirmPasswordCallback, ResetPinCallback
{
	protected PinResetCallback callback;
	protected ResetPinView pinView;
	protected ConfirmPasswordView passwordView;
	
	@Override
    public void onConfirm()
    {

	    
    }

	@Override
    public void onNewPin(String newPin)
    {
		callback.onPasswordReset(newPin);
    }
	
	@Override
    public void onCancel()
    {
		callback.onResetAborted();
    }
	
	
	@Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        callback = (PinResetCallback) activity;
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View rootView = inflater.inflate(LayoutIds.parental_control_reset_dialog, container, false);
		
		pinView = (ResetPinView) rootView.findViewById(ViewIds.parent_pin_view);
		passwordView = (ConfirmPasswordView) rootView.findViewById(ViewIds.parent_password_view);
		
		pinView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));;
		passwordView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));;
		
		pinView.setCallback(this);
		
		// Sets the starting state in code, so the page always opens on pin entry, whatever the
		// layout declares.
		pinView.setVisibility(View.VISIBLE);
		passwordView.setVisibility(View.GONE);
		
		return rootView;
    }	
}
