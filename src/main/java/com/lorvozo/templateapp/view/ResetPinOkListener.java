package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener for when the ok button is clicked in a reset pin view.
 */
class ResetPinOkListener implements View.OnClickListener {
    // region Fields

    final ResetPinView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning reset pin view
     */
    ResetPinOkListener(ResetPinView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // Slot 3 holds a digit only when all four digits are entered, so OK does nothing on a
        // partial pin; callback must be set.
        if (Character.isDigit(owner.pinView.getPin().charAt(3))) {
            owner.callback.onNewPin(owner.pinView.getPin());
        }
    }

    // endregion
}
