package com.lorvozo.templateapp.view;

import android.view.View;

import com.lorvozo.templateapp.about.PlaybackUtils;

/**
 * Listener for when the save button is clicked in a ratings control view.
 */
class RatingsSaveListener implements View.OnClickListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsSaveListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // Acts only with PG, the broadest rating, checked, so nothing is saved with all boxes
        // clear.
        if (owner.pgCheck.isChecked()) {
            owner.progressBar.setVisibility(View.VISIBLE);

            String ratings = PlaybackUtils.getRatingLabel(owner.cCheck.isChecked(), owner.c8Check.isChecked(), owner.gCheck.isChecked(), owner.pgCheck.isChecked());
            // The progress bar shows first; callback must be set.
            owner.callback.onSave(ratings);
        }
    }

    // endregion
}
