/*
 * Two-step dialog for creating a parental control pin. The pin view starts in reset mode; once it
 * reports a new pin, it is hidden and the ratings view is shown, prefilled from the host's current
 * rating. Saving the ratings hands the pin and ratings together to the host activity, which must
 * implement PinCreateCallback because onAttach casts to it. Any dismissal before a save reports
 * cancellation.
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
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.view.ParentalControlPinView;
import com.lorvozo.templateapp.view.RatingsControlView;
import com.lorvozo.templateapp.view.RatingsListener;
import com.lorvozo.templateapp.view.ResetPinCallback;

public class PinCreateDialog extends DialogFragment implements ResetPinCallback, RatingsListener {

    protected PinCreateCallback listener;

    protected ParentalControlPinView pinView;
    protected RatingsControlView ratingsView;

    private String pin;
    private boolean pinSet = false;

    @Override
    public void onCancel() {
        // Only notifies the host and does not dismiss the dialog itself.
        listener.onCancelled();
    }

    @Override
    public void onNewPin(String pin) {
        pinView.setVisibility(View.GONE);
        ratingsView.setVisibility(View.VISIBLE);
        // Kept until onSave; the host receives no pin until the ratings are saved as well.
        this.pin = pin;
    }

    @Override
    public void onSave(String ratings) {
        // Set before notifying, so a dismissal the host triggers from onPinCreated does not also
        // report cancellation.
        pinSet = true;
        listener.onPinCreated(pin, ratings);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (PinCreateCallback)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState){


        View view = inflater.inflate(LayoutIds.parental_control_create_dialog, container);
        pinView = (ParentalControlPinView) view.findViewById(ViewIds.parent_pin_view);
        pinView.startPinReset();
        ratingsView = (RatingsControlView) view.findViewById(ViewIds.parent_rating_view);
        ratingsView.resetTitle();
        pinView.setCallback(this);
        ratingsView.setCallback(this);
        // listener is already set here because onAttach runs before onCreateView.
        ratingsView.setRatings(listener.getRating());
        // Removes the title bar; this must happen before the dialog's content is set, which the
        // fragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Called when dialog is dismissed.
     * If the pin hasn't been set, the listener is told that creating it was cancelled.
     */
    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        if(!pinSet){
            listener.onCancelled();
        }
    }


}
