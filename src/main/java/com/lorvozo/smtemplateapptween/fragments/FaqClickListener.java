/*
 * Asks the help fragment's host to show the FAQ, through HelpActions.showFaq, when clicked.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

class FaqClickListener implements View.OnClickListener {

    private final HelpFragment fragment;

    FaqClickListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.showFaq();
    }

}
