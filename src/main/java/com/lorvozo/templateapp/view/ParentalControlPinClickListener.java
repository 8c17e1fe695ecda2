package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener that resets the pin entry in a parental control pin view when clicked.
 */
class ParentalControlPinClickListener implements View.OnClickListener {
    // region Fields

    final ParentalControlPinView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning parental control pin view
     */
    ParentalControlPinClickListener(ParentalControlPinView view) {
        // Holds the owning view; a click only delegates to its resetEntry and keeps no state here.
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // reset pin and start again
        owner.resetEntry();
    }

    // endregion
}
