package com.lorvozo.smtemplateapptween.activities;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvozo.smtemplateapptween.ColorResources;
import com.lorvozo.smtemplateapptween.StringResourceIds;

 /**
 * Run when the FAQ page loads.
 */
class FaqWebViewClient extends WebViewClient {
    final SMTweenFAQActivity activity;
    /**
     * Set by onReceivedError, which WebView follows with onPageFinished.
     */
    private boolean failed = false;

    FaqWebViewClient(SMTweenFAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The switcher moves from the loading view to the page on the first good load only. After an
        // error the failure text stays, and later loads (redirects, links) leave the page in view.
        if (!failed && activity.switcher.getDisplayedChild() == 0) {
            activity.switcher.showNext();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On error, the status text is shown in white and the spinner is removed.
        failed = true;
        activity.statusView.setText(StringResourceIds.webview_load_fail);
        activity.statusView.setVisibility(View.VISIBLE);
        activity.statusView.setTextColor(activity.getResources().getColor(ColorResources.white));
        activity.progressBar.setVisibility(View.GONE);
    }
}
