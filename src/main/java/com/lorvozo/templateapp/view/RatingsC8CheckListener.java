package com.lorvozo.templateapp.view;

import android.widget.CompoundButton;

/**
 * Listener for when the C8 checkbox is checked or unchecked in a ratings control view.
 */
class RatingsC8CheckListener implements CompoundButton.OnCheckedChangeListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsC8CheckListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking C8 while C is checked moves the selection down to C8. C is cleared and C8
        // re-checked, which re-enters this listener and re-checks the already checked G.
        if (isChecked) {
            owner.gCheck.setChecked(true);
        } else if (!isChecked && owner.cCheck.isChecked()) {
            // uncheck c upon unchecking c8
            owner.cCheck.setChecked(false);
            owner.c8Check.setChecked(true);
        }
    }

    // endregion
}
