package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener for when the cancel button is clicked in a ratings control view.
 */
class RatingsCancelListener implements View.OnClickListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsCancelListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // callback must be set before cancel is tapped; it is called without a null check.
        owner.callback.onCancel();
    }

    // endregion
}
