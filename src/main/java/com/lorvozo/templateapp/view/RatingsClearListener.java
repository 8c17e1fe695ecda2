package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener for when the clear button is clicked in a ratings control view.
 */
class RatingsClearListener implements View.OnClickListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsClearListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // Cleared from strictest to broadest so each listener finds the stricter boxes already
        // clear and none re-checks its own box. Save then greys.
        owner.cCheck.setChecked(false);
        owner.c8Check.setChecked(false);
        owner.gCheck.setChecked(false);
        owner.pgCheck.setChecked(false);

        owner.updateSaveColor();
    }

    // endregion
}
