/*
 * Starts the help tour on click by calling HelpActions.startTour on the help fragment's host.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class TourClickListener implements View.OnClickListener {

    private final HelpFragment fragment;

    TourClickListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.startTour();
    }

}
