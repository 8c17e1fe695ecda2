package com.lorvozo.templateapp.activity;

import android.view.View;

/**
 * Finishes the {@link SMErrorActivity} when clicked.
 * 
 */
class ErrorOkClickListener implements View.OnClickListener {
    /**
     * The activity to finish.
     */
    final SMErrorActivity activity;

    /**
     * This constructor sets the activity referenced in {@link #activity}.
     * 
     * @param activity
     *            the activity to finish.
     */
    ErrorOkClickListener(SMErrorActivity activity) {
        this.activity = activity;
    }

    /**
     * Finish the activity.
     * 
     */
    @Override
    public void onClick(View v) {
        // Any click finishes the activity; which view was clicked is not checked.
        activity.finish();
    }
}
