package com.lorvozo.templateapp.view;

import android.widget.CompoundButton;

/**
 * Listener for when the G checkbox is checked or unchecked in a ratings control view.
 */
class RatingsGCheckListener implements CompoundButton.OnCheckedChangeListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsGCheckListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking G while C8 is checked moves the selection down to G. C and C8 are cleared,
        // then G is re-checked, re-entering this listener.
        if (isChecked) {
            owner.pgCheck.setChecked(true);
        } else if (!isChecked && owner.c8Check.isChecked()) {
            owner.cCheck.setChecked(false); // uncheck c upon unchecking c8

            owner.c8Check.setChecked(false); // uncheck c8 upon unchecking g

            owner.gCheck.setChecked(true); // check g again after unchecking the others
        }

        // Runs on every change, including the re-entered one.
        owner.updateSaveColor();
    }

    // endregion
}
