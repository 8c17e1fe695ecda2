package com.lorvozo.templateapp.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Listener for the virtual keyboard interactions.
 */
class ConfirmPasswordEditorActionListener implements TextView.OnEditorActionListener {
    // region Fields

    final ConfirmPasswordView owner;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning confirm password view
     */
    ConfirmPasswordEditorActionListener(ConfirmPasswordView view) {
        owner = view;
    }

    // endregion

    // region Override Methods

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; other actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.submitPassword();
        }

        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }

    // endregion
}
