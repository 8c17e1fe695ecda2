/*
 * Closes the about screen by finishing the activity held in the AboutFragment's activity field
 * when clicked.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    private final AboutFragment fragment;

    CloseClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.activity.finish();

    }

}
