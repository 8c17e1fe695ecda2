package com.lorvozo.smtemplateapptween.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvozo.ytv.R;

/**
 * Opens the publisher's page in the store (string find_more_apps_url) with the AboutFragment's
 * activity. Sibling of ShareClickListener, which opens this app's own page.
 */
class FindMoreAppsClickListener implements View.OnClickListener {

    private final AboutFragment fragment;

    FindMoreAppsClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String moreAppsUrl = fragment.activity.getString(R.string.find_more_apps_url);
        fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrl)));
    }
}
