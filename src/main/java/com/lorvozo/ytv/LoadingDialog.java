/*
 * Alert dialog fragment for this app. It keeps the view built by AlertDialogFragment but removes
 * the dialog window's title bar and makes the window background transparent, so only the inflated
 * layout shows. YTVShawGo returns it from its alert-dialog factory.
 */
package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.smtemplateapptween.dialog.AlertDialogFragment;

public class LoadingDialog extends AlertDialogFragment {
    final YTVShawGo outerInstance;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public LoadingDialog() {
        this(null);
    }

    LoadingDialog(YTVShawGo outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Window.requestFeature only takes effect before the window's content is set, so the call
        // has to happen during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }
}
