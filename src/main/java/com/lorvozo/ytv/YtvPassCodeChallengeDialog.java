package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.dialog.VerifyPinDialog;

/**
 * This app's VerifyPinDialog: no title and a transparent window, like the other dialogs of this package.
 */
public class YtvPassCodeChallengeDialog extends VerifyPinDialog {
    final YTVShawGo app;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public YtvPassCodeChallengeDialog() {
        this(null);
    }

    YtvPassCodeChallengeDialog(YTVShawGo ytvApp) {
        this.app = ytvApp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
}
