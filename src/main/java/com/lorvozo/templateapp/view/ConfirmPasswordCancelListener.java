package com.lorvozo.templateapp.view;

import android.view.View;

/**
 * Listener that cancels the password confirmation in a confirm password view when clicked.
 */
class ConfirmPasswordCancelListener implements View.OnClickListener {
    // region Fields

    final ConfirmPasswordView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning confirm password view
     */
    ConfirmPasswordCancelListener(ConfirmPasswordView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void onClick(View v) {
        // The owner's callback must be set before this button is tapped; it is called without a
        // null check.
        owner.callback.onCancel();
    }

    // endregion
}
