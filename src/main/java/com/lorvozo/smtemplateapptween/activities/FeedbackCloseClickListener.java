package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

/**
 * Closes the screen when the close button is clicked.
 */
class FeedbackCloseClickListener implements View.OnClickListener {
    final SMTweenFeedbackActivity activity;

    FeedbackCloseClickListener(SMTweenFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes without submitting, so nothing entered in the form is sent.
        activity.finish();
    }
}
