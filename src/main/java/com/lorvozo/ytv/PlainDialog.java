/*
 * PIN-reset dialog fragment for this app. It keeps the view built by PinResetDialog but removes
 * the title bar and gives the window a transparent background, leaving only the inflated layout
 * visible. YTVShawGo supplies it from its PIN-reset factory.
 */
package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.dialog.PinResetDialog;

public class PlainDialog extends PinResetDialog {
    final YTVShawGo app;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public PlainDialog() {
        this(null);
    }

    PlainDialog(YTVShawGo ytvApp) {
        this.app = ytvApp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Window.requestFeature only takes effect before the window's content is set, which is why
        // it runs while the view is created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
}
