/*
 * Finishes the search activity on any click of the view it is attached to, and does no other work.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.view.View;

 /**
 * Closes the search screen when clicked.
 */
class SearchCloseClickListener implements View.OnClickListener {
    final SMTweenSearchActivity activity;

    SearchCloseClickListener(SMTweenSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
