package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

import com.lorvozo.smlib.cache.Utility;

/**
 * While the feedback page shows, this listener helps handle the explicit user action of pressing
 * submit.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {
    final SMTweenFeedbackActivity activity;

    FeedbackSubmitClickListener(SMTweenFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A press after submission just closes the screen.
        if (activity.submitted) {
            activity.finish();
        } else {
            // Without a network the failure view is shown and the submit script is not sent to
            // the page.
            if (!Utility.isNetworkAvailable(activity)) {
                activity.showLoadFailure();
                activity.switcher.showNext();
                return;
            }

            activity.webView.loadUrl("javascript:$('#FeedbackForm').submit()");
        }
    }
}
