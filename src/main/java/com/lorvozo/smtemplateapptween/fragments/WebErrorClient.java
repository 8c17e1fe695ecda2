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

    @Override
    public void onPageFinished(WebView view, String url) {
        // Advances once for each page-finished event WebView reports.
        viewSwitcher.showNext();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Sets the text from a string resource id, so it follows the current locale.
        errorView.setText(StringResourceIds.webview_load_fail);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
