package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.smtemplateapptween.dialog.DetailDialog;

public class YtvDetailDialog extends DetailDialog {
    final YTVShawGo app;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public YtvDetailDialog() {
        this(null);
    }

    YtvDetailDialog(YTVShawGo ytvApp) {
        this.app = ytvApp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // requestFeature must run before the dialog's content is set. DialogFragment does that
        // only after onCreateView has returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
}
