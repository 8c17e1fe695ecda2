/*
 * PIN-entry dialog for this app, built on PinEntryDialog. It keeps the parent's view but removes
 * the window title bar and makes the window background transparent, so only the inflated layout
 * shows. YTVShawGo hands it out from its PIN-entry factory.
 */
package com.lorvozo.ytv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.dialog.PinEntryDialog;

public class TemplateDialog extends PinEntryDialog {
    final YTVShawGo outerInstance;

    /** Used when the framework recreates the dialog; the app field is unused. */
    public TemplateDialog() {
        this(null);
    }

    TemplateDialog(YTVShawGo outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Window.requestFeature only takes effect before the window's content is set, which is why
        // it runs during view creation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }
}
