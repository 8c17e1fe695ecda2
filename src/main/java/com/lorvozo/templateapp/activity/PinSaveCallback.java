/*
 * PIN creation result handler that passes the success flag to the PIN activity, which sets the
 * result, shows a toast and finishes.
 */
package com.lorvozo.templateapp.activity;

import com.lorvozo.smlib.model.PinListener;

class PinSaveCallback implements PinListener {
    final SMPinActivity pinActivity;

    PinSaveCallback(SMPinActivity paramSMPinActivity) {
        this.pinActivity = paramSMPinActivity;
    }

    @Override
    public void onPinResult(boolean paramBoolean) {
        this.pinActivity.showResultAndFinish(paramBoolean);
    }
}
