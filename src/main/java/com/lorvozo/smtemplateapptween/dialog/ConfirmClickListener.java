/*
 * On click, starts a logout through UserManager, handing it the dialog's okAction, then clears
 * Omniture tracking state and dismisses the dialog, in that order.
 */
package com.lorvozo.smtemplateapptween.dialog;

import android.view.View;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.UserManager;

class ConfirmClickListener implements View.OnClickListener {
    final DetailDialog dialog;

    ConfirmClickListener(DetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        UserManager.getInstance().logout(this.dialog.okAction);
        OmnitureTrackingHelper.clearTracking();
        this.dialog.dismiss();
    }
}
