package com.lorvozo.templateapp.view;

import android.widget.CompoundButton;

/**
 * Listener for when the PG checkbox is checked or unchecked in a ratings control view.
 */
class RatingsPgCheckListener implements CompoundButton.OnCheckedChangeListener {
    // region Fields

    final RatingsControlView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning ratings control view
     */
    RatingsPgCheckListener(RatingsControlView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking PG while G is checked leaves PG alone checked. C goes before C8 and C8 before
        // G, so no listener sees a stricter box still set and re-checks its own.
        if (!isChecked && owner.gCheck.isChecked()) {
            // assign PG rating
            owner.pgCheck.setChecked(true);

            // uncheck the other ratings so only PG stays checked

            owner.cCheck.setChecked(false);
            owner.c8Check.setChecked(false);
            owner.gCheck.setChecked(false);
        }

        owner.updateSaveColor();
    }

    // endregion
}
