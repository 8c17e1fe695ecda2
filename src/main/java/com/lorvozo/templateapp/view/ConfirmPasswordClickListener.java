package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener that submits the password in a confirm password view when clicked.
 */
class ConfirmPasswordClickListener implements View.OnClickListener {
    // region Fields

    final ConfirmPasswordView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning confirm password view
     */
    ConfirmPasswordClickListener(ConfirmPasswordView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // Submitting is left wholly to the owning view; a click always submits, whatever the field
        // holds.
        owner.submitPassword();
    }

    // endregion
}
