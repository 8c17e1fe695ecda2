package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener that takes a complete pin in a parental control pin view, first as the new pin
 * and then as its confirmation.
 */
class ParentalControlPinEntryListener implements View.OnClickListener {
    // region Fields

    final ParentalControlPinView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning parental control pin view
     */
    ParentalControlPinEntryListener(ParentalControlPinView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // Slot 3 holds a digit only once four digits are entered, since erased slots hold ' ' and
        // reset slots '\0'. Incomplete pins are ignored.
        if (Character.isDigit(owner.pinEntryView.getPin().charAt(3))) {
            // A null enteredPin marks the first step. The second full pin becomes confirmedPin.
            if (owner.enteredPin == null) {
                // first entered pin
                owner.enteredPin = owner.pinEntryView.getPin();
                owner.showSecondStep();
            } else {
                // second entered pin
                // this is the confirmed pin
                owner.confirmedPin = owner.pinEntryView.getPin();
                owner.progressBar.setVisibility(View.VISIBLE);

                owner.checkPin();
            }
        }
    }

    // endregion
}
