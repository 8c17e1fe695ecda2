/*
 * Toggles the about fragment's about section on click, without the tracking reset the refresh
 * listener adds.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    private final AboutFragment fragment;

    ReloadClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleAboutSection();
    }

}
