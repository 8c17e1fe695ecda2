package com.lorvozo.smtemplateapptween.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the feedback page once loaded and the load failure on error.
 */
class FeedbackWebViewClient extends WebViewClient {
    final SMTweenFeedbackActivity activity;
    /**
     * Set by onReceivedError, which WebView follows with onPageFinished.
     */
    private boolean failed = false;

    FeedbackWebViewClient(SMTweenFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished load, but moves from the loading view to the page only on the
        // first good load; after an error the failure text stays in view.
        if (!failed && activity.switcher.getDisplayedChild() == 0) {
            activity.switcher.showNext();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors are shown through the activity's shared failure view.
        failed = true;
        activity.showLoadFailure();
    }
}
