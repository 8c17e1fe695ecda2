/*
 * Handles the feedback submit button. Before submission it runs a script in the web view that
 * submits the page's FeedbackForm element; once submitted is set, a tap closes the activity.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
    final FeedbackActivity activity;

    SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if(activity.submitted) {
            activity.finish();
        } else {
            activity.webView.loadUrl("javascript:$('#FeedbackForm').submit()");
        }
    }
}
