/*
 * Help screen with two tappable texts, one starting the tour and one showing the FAQ, each routed
 * to the host through HelpActions. onAttach casts the host, and onCreateView attaches
 * TourClickListener and FaqClickListener, which read the shared callback field.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;

public class HelpFragment extends BaseFragment {

    private TextView tourView;

    private TextView faqView;

    /**
     * Package-private so the two listeners can reach it; null until onAttach.
     */
    HelpActions callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (HelpActions) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(LayoutIds.help_fragment, container, false);

        tourView = (TextView) baseView.findViewById(ViewIds.tour);

        faqView = (TextView) baseView.findViewById(ViewIds.frequently_asked_questions);

        tourView.setOnClickListener(new TourClickListener(this));

        faqView.setOnClickListener(new FaqClickListener(this));

        return baseView;
    }

}
