/*
 * Finishes the FeedbackActivity given to its constructor on any click; which view was clicked is
 * not checked.
 */
package com.lorvozo.templateapp.activity;

import android.view.View;

class FeedbackCancelClickListener implements View.OnClickListener
{
    final FeedbackActivity activity;

    FeedbackCancelClickListener(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Closes the screen without submitting anything.
        activity.finish();
    }
}
