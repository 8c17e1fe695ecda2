/*
 * Dialog that asks for a pin through a ParentalControlPinView in reset mode, with its two step
 * texts set to step one and step two of two. The entered pin goes to the host activity, which must
 * implement PinDialogCallback. Every dismissal is also reported to the host. isPinEntered lets
 * callers tell whether a pin arrived before the dismissal.
 */
package com.lorvozo.templateapp.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.view.ParentalControlPinView;
import com.lorvozo.templateapp.view.ResetPinCallback;

public class PinEntryDialog extends DialogFragment implements ResetPinCallback {

    protected PinDialogCallback callback;

    protected ParentalControlPinView pinView;
    private boolean pinEntered = false;

    @Override
    public void onNewPin(String newPin) {
        // Set before the callback, so a dismissal made from inside onPinEntry already sees
        // isPinEntered as true.
        pinEntered = true;
        callback.onPinEntry(newPin);
    }

    public boolean isPinEntered(){
        return pinEntered;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (PinDialogCallback)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.parental_control_pin_dialog, container);
        pinView = (ParentalControlPinView) view.findViewById(ViewIds.parent_pin_view);
        pinView.startPinReset();
        pinView.setStepTexts(this.getResources().getString(StringResources.step1of2), this.getResources().getString(StringResources.step2of2));
        pinView.setIsPinReset(true);
        pinView.setCallback(this);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        // Fires on every dismissal, whether or not a pin was entered.
        callback.onPinDismissed();
        super.onDismiss(dialog);
    }

}
