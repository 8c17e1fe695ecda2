/*
 * About dialog for this app, built on AboutDialogFragment. It keeps the parent's view but removes
 * the dialog window's title bar and sets a transparent window background, so only the inflated
 * layout is drawn. YTVShawGo returns it from its about-dialog factory.
 */
package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.about.AboutDialogFragment;

public class SearchDialog extends AboutDialogFragment {
    final YTVShawGo outerInstance;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public SearchDialog() {
        this(null);
    }

    SearchDialog(YTVShawGo outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Window.requestFeature only takes effect before the window's content is set, so it is
        // called here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }
}
