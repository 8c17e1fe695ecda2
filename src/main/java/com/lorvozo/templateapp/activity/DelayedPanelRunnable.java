/*
 * Deferred task that reaches through the toggle listener to that listener's login activity and
 * toggles the login questions panel when run.
 */
package com.lorvozo.templateapp.activity;

class DelayedPanelRunnable implements Runnable {
    final ToggleKeyboardClickListener toggleListener;

    DelayedPanelRunnable(ToggleKeyboardClickListener paramToggleKeyboardClickListener) {
        this.toggleListener = paramToggleKeyboardClickListener;
    }

    @Override
    public void run() {
        this.toggleListener.activity.toggleLoginQuestions();
    }
}
