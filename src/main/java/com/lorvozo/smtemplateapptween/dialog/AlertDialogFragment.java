/*
 * Shows a custom alert dialog whose title, message and button texts come from fields set before
 * display. Callers use the setters and hideCancel first, because onCreateView reads those fields
 * only once while it builds the view. It then wires the two buttons to OkClickListener and
 * CancelClickListener, which read okAction and cancelAction back from this fragment, run them if
 * present and dismiss.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;

public class AlertDialogFragment extends DialogFragment {


    protected View titleDivider;
    protected View cancelBorder;
    protected Runnable okAction;
    protected Runnable cancelAction;
    protected TextView titleView;

    /**
     * Null means the layout's own text is kept; each of these four strings is applied only when it
     * is non-null.
     */
    protected String message = null;
    protected String title = null;
    protected String cancelText = null;
    protected String okText = null;

    protected TextView cancelButton;
    protected TextView okButton;
    /**
     * Cleared by hideCancel; when false, the cancel button and its border are set to GONE, so they
     * take no space.
     */
    protected boolean showCancel = true;
    protected TextView messageView;

    public void hideCancel() {
        this.showCancel = false;
    }

    public void setOkAction(Runnable okAction) {
        this.okAction = okAction;
    }

    public void setMessage(String paramString) {
        this.message = paramString;
    }

    public void setTitle(String paramString) {
        this.title = paramString;
    }

    public void setOkText(String paramString) {
        this.okText = paramString;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View localView = paramLayoutInflater.inflate(LayoutIds.alert_dialog, paramViewGroup);
        this.cancelButton = ((TextView)localView.findViewById(ViewIds.buttonCancel));
        this.okButton = ((TextView)localView.findViewById(ViewIds.buttonOK));
        this.messageView = ((TextView)localView.findViewById(ViewIds.alert_message));
        this.titleView = ((TextView)localView.findViewById(ViewIds.dialog_title));
        this.titleDivider = localView.findViewById(ViewIds.dialog_title_divider);
        this.cancelBorder = localView.findViewById(ViewIds.dialog_cancel_border);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.okButton.setOnClickListener(new OkClickListener(this));
        // The title view and divider are only ever switched to VISIBLE here; without a title they
        // keep the visibility the layout gives them.
        if (this.title != null) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleDivider.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
        }
        if (this.okText != null) {
            this.okButton.setText(this.okText);
        }
        if (this.cancelText != null) {
            this.cancelButton.setText(this.cancelText);
        }
        if (this.message != null) {
            this.messageView.setText(this.message);
        }
        if (!this.showCancel) {
            this.cancelBorder.setVisibility(View.GONE);
            this.cancelButton.setVisibility(View.GONE);
        }
        // Strips the window's own title bar, since the layout has its own title view, and clears
        // the window background so only the inflated view draws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return localView;
    }

}
