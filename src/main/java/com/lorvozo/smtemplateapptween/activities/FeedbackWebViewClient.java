package com.lorvozo.smtemplateapptween.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the feedback page once loaded and the load failure on error.
 */
class FeedbackWebViewClient extends WebViewClient {
    final SMTweenFeedbackActivity activity;

    FeedbackWebViewClient(SMTweenFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished load, not only the first, and advances the switcher one child
        // each time.
        activity.switcher.showNext();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors are shown through the activity's shared failure view.
        activity.showLoadFailure();
    }
}
