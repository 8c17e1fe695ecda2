/*
 * On click, passes the about fragment's activity field to a static PlaybackUtils helper.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.templateapp.about.PlaybackUtils;

class ShareClickListener implements View.OnClickListener {

    private final AboutFragment fragment;

    ShareClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openGooglePlay(fragment.activity);
    }
}
