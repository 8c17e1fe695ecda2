package com.lorvozo.smtemplateapptween.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvozo.smlib.model.LogoutListener;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;

/**
 * Signed-in account dialog shown from the login menu item: asks whether to log out. The log-out
 * button passes okAction to UserManager.logout (ConfirmClickListener); the other button only
 * closes the dialog. Uses the alert_dialog layout.
 */
public class DetailDialog extends DialogFragment {

    LogoutListener okAction;

    public DetailDialog() {
    }

    public void setLogoutListener(LogoutListener listener) {
        this.okAction = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.alert_dialog, container);
        TextView messageView = (TextView) view.findViewById(ViewIds.alert_message);
        TextView confirmButton = (TextView) view.findViewById(ViewIds.buttonOK);
        TextView dismissButton = (TextView) view.findViewById(ViewIds.buttonCancel);
        messageView.setText(StringResourceIds.warning_logout);
        confirmButton.setText(StringResourceIds.menu_logout);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        dismissButton.setOnClickListener(new DismissClickListener(this));
        return view;
    }
}
