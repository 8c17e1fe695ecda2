/*
 * Share-chooser dialog fragment for this app. It keeps the view built by ShareChooserDialog but
 * removes the dialog window's title bar and makes the window background transparent, so only the
 * inflated layout is drawn. YTVShawGo creates it, passing itself in.
 */
package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.smtemplateapptween.dialog.ShareChooserDialog;

public class ErrorDialog extends ShareChooserDialog {
    final YTVShawGo outerInstance;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public ErrorDialog() {
        this(null);
    }

    ErrorDialog(YTVShawGo outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Window.requestFeature only takes effect before the window's content is set, which is why
        // it runs here while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }
}
