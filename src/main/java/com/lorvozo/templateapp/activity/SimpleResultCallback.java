/*
 * Password reset result handler that sets result code 5 on success or 0 on failure, with the
 * activity's intent as data, then finishes the PIN activity without a toast.
 */
package com.lorvozo.templateapp.activity;

import android.content.Intent;

import com.lorvozo.smlib.model.PinListener;

class SimpleResultCallback implements PinListener {
    final SMPinActivity pinActivity;

    SimpleResultCallback(SMPinActivity paramSMPinActivity) {
        this.pinActivity = paramSMPinActivity;
    }

    @Override
    public void onPinResult(boolean paramBoolean) {
        Intent localIntent = this.pinActivity.getIntent();
        this.pinActivity.setResult(paramBoolean ? 5 : 0, localIntent);
        this.pinActivity.finish();
    }
}
