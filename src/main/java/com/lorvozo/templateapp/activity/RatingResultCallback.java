/*
 * Ratings save result handler: it sets result code 3 on success or 0 on failure, reusing the
 * activity's launch intent as result data, finishes the activity and toasts whether the rating was
 * saved.
 */
package com.lorvozo.templateapp.activity;

import android.content.Intent;
import android.widget.Toast;

import com.lorvozo.smlib.model.PinListener;

class RatingResultCallback implements PinListener {
    final SMPinActivity pinActivity;

    RatingResultCallback(SMPinActivity paramSMPinActivity) {
        this.pinActivity = paramSMPinActivity;
    }

    @Override
    public void onPinResult(boolean paramBoolean) {
        Intent intent = this.pinActivity.getIntent();
        // Code 3 is also what onRatingsCancelledByUser sets, so callers tell the two apart by the
        // cancel extra.
        this.pinActivity.setResult(paramBoolean ? 3 : 0, intent);
        this.pinActivity.finish();
        if (paramBoolean)
        {
            Toast.makeText(this.pinActivity, this.pinActivity.getString(StringResources.rating_saved), Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(this.pinActivity, this.pinActivity.getString(StringResources.rating_not_saved), Toast.LENGTH_SHORT).show();
        }
    }
}
