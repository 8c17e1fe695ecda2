/*
 * PIN update result handler for the PIN activity: it sets result code 2 on success or 0 on failure
 * with the activity's own intent as data, finishes the activity, then shows a short toast saying
 * whether the PIN was saved.
 */
package com.lorvozo.templateapp.activity;

import android.content.Intent;
import android.widget.Toast;

import com.lorvozo.smlib.model.PinListener;

class PinResultCallback implements PinListener {
    final SMPinActivity pinActivity;

    PinResultCallback(SMPinActivity paramSMPinActivity) {
        this.pinActivity = paramSMPinActivity;
    }

    @Override
    public void onPinResult(boolean paramBoolean) {
        Intent localIntent = this.pinActivity.getIntent();
        this.pinActivity.setResult(paramBoolean ? 2 : 0, localIntent);
        this.pinActivity.finish();
        if (paramBoolean)
        {
            Toast.makeText(this.pinActivity, this.pinActivity.getString(StringResources.pin_saved), 0).show();
        }
        else
        {
            Toast.makeText(this.pinActivity, this.pinActivity.getString(StringResources.pin_not_saved), 0).show();
        }
    }
}
