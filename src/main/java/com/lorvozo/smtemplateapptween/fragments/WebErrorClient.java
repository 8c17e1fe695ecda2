package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorvozo.smtemplateapptween.StringResourceIds;

/**
 * Drives a WebView's loading UI. A finished page advances the ViewSwitcher. A load error shows the
 * error text and hides the progress bar.
 */
class WebErrorClient extends WebViewClient {

    private final ViewSwitcher viewSwitcher;
    private final TextView errorView;
    private final ProgressBar progressBar;

    WebErrorClient(AboutFragment fragment, ViewSwitcher viewSwitcher, TextView errorView, ProgressBar progressBar) {
        this.fragment = fragment;
        this.viewSwitcher = viewSwitcher;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    final AboutFragment fragment;
    /**
     * Set by onReceivedError, which WebView follows with onPageFinished.
     */
    private boolean failed = false;

    @Override
    public void onPageFinished(WebView view, String url) {
        // Moves from the loading view to the page on the first good load only. After an error the
        // failure text stays, and later loads leave the page in view.
        if (!failed && viewSwitcher.getDisplayedChild() == 0) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Sets the text from a string resource id, so it follows the current locale.
        failed = true;
        errorView.setText(StringResourceIds.webview_load_fail);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
