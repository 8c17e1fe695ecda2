/*
 * Watches the feedback page's console output; only the exact message "formSubmit" switches
 * FeedbackActivity into its submitted state. Returning true for every message marks all of them as
 * handled here.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class FeedbackChromeClient extends WebChromeClient
{
    final FeedbackActivity activity;

    FeedbackChromeClient(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message)
    {
        if(message.message().equals("formSubmit")) {
            activity.cancelButton.setVisibility(View.GONE);
            activity.buttonBorder.setVisibility(View.GONE);
            activity.submitButton.setText("OK");
            activity.submitted = true;
        }            
        return true;
    }
}
