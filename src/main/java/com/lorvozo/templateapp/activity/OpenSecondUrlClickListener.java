/*
 * Click handler that records a tracking event and opens the register-account URL for the current
 * login mode through a VIEW intent.
 */
package com.lorvozo.templateapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

class OpenSecondUrlClickListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenSecondUrlClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        OmnitureTrackingHelper.trackOpenSecondUrlClicked();
        int i = this.activity.getLoginModeIndex();
        // The shared config is asked by mode index, boxed as an Integer, so the page it returns
        // can differ per login mode.
        String str = SmApplication.getInstance().getSharedConfig().getRegisterAccountUrl(Integer.valueOf(i));
        Uri localUri = Uri.parse(str);
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        this.activity.startActivity(localIntent);
    }
}
