package com.lorvozo.templateapp.view;

import android.widget.CompoundButton;

/**
 * Listener for when the C checkbox is checked or unchecked in a ratings control view.
 */
class RatingsCCheckListener implements CompoundButton.OnCheckedChangeListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsCCheckListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking C checks C8, whose listener carries on to G and PG. Unchecking C changes
        // nothing else.
        if (isChecked) {
            owner.c8Check.setChecked(true);
        }
    }

    // endregion
}
