/*
 * Click handler that records a tracking event and opens the shared configuration's forgot-account
 * URL through a VIEW intent.
 */
package com.lorvozo.templateapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

class OpenLinkClickListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenLinkClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onClick(View paramView) {
        OmnitureTrackingHelper.trackOpenLinkClicked();
        // Unlike the password and register links, this URL is fetched without the login mode
        // index.
        String str = SmApplication.getInstance().getSharedConfig().getForgotAccountUrl();
        Uri localUri = Uri.parse(str);
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        this.activity.startActivity(localIntent);
    }
}
