/*
 * On click, calls the tracking helper's onReset and then has the about fragment toggle its about
 * section.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

class RefreshClickListener implements View.OnClickListener {

    private final AboutFragment fragment;

    RefreshClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OmnitureTrackingHelper.onReset();
        fragment.toggleAboutSection();
    }
}
