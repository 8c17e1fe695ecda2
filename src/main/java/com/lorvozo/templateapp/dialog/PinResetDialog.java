/*
 * Dialog for resetting the parental pin, with a ConfirmPasswordView and a ResetPinView in one
 * layout. After the password is confirmed, tablet layouts switch to the pin view in place, while
 * other layouts close the dialog and report the reset as aborted. A new pin is passed to the host
 * activity, which must implement PinResetCallback. Every dismissal also calls onDismissed.
 */
package com.lorvozo.templateapp.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.view.ConfirmPasswordCallback;
import com.lorvozo.templateapp.view.ConfirmPasswordView;
import com.lorvozo.templateapp.view.ResetPinCallback;
import com.lorvozo.templateapp.view.ResetPinView;

public class PinResetDialog extends DialogFragment implements ConfirmPasswordCallback, ResetPinCallback {

    protected PinResetCallback callback;

    protected ResetPinView resetPinView;
    protected ConfirmPasswordView confirmPasswordView;

    /**
     * Kept from onAttach so onConfirm can read the application's layout flag and reach system
     * services.
     */
    private Activity activity;

    @Override
    public void onConfirm() {
        // On tablets the keyboard used for the password is hidden first, then the pin view
        // replaces the password view.
        if (((SmApplication)activity.getApplication()).isTabletLayout()) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(confirmPasswordView.getWindowToken(), 0);
            resetPinView.setVisibility(View.VISIBLE);
            confirmPasswordView.setVisibility(View.GONE);
        } else {
            // dismiss runs first, so the host gets onDismissed before onResetAborted.
            dismiss();
            callback.onResetAborted();
        }
    }

    @Override
    public void onNewPin(String newPin) {
        // The host gets the pin before dismiss, so onPasswordReset comes before onDismissed.
        callback.onPasswordReset(newPin);
        dismiss();
    }

    @Override
    public void onCancel() {
        // A cancel from either view only dismisses; the host learns of it through onDismissed
        // alone.
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (PinResetCallback)activity;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState){


        View view = inflater.inflate(LayoutIds.parental_control_reset_dialog, container);
        resetPinView = (ResetPinView) view.findViewById(ViewIds.parent_pin_view);
        confirmPasswordView = (ConfirmPasswordView) view.findViewById(ViewIds.parent_password_view);
        resetPinView.setCallback(this);
        confirmPasswordView.setCallback(this);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        callback.onDismissed();
        super.onDismiss(dialog);
    }
}
