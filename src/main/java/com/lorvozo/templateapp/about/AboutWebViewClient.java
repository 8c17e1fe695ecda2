/*
 * Watches a URL load for one About section and moves the switcher to the web view once, or shows
 * the failure text. It shares the status text and progress bar found by loadWebContent, and uses
 * the status text's visibility as the signal that an error occurred.
 */
package com.lorvozo.templateapp.about;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorvozo.templateapp.activity.StringResources;

class AboutWebViewClient extends WebViewClient
{ 
    final AboutDialogFragment fragment;
    private final ViewSwitcher switcher;
    private final TextView statusText;
    private final ProgressBar progressBar; 
    /**
     * Set on the first call to showNext, so later onPageFinished calls, for example after
     * redirects, do not flip the switcher back.
     */
    private boolean advanced;
    
    AboutWebViewClient(
	    AboutDialogFragment fragment, 
	    ViewSwitcher switcher,
	    TextView statusText,
	    ProgressBar progressBar)
    {
		this.fragment = fragment;
	    this.switcher = switcher;
	    this.statusText = statusText;
	    this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {		    	    
	// The first successful load advances the switcher to the web view.
	if (!advanced && statusText.getVisibility() != View.VISIBLE)
	{
	    advanced = true;
	    switcher.showNext();
	}
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {		    	    
        // Once this makes the status text visible, later onPageFinished calls skip showNext, so
        // the error stays on screen.
        statusText.setText(StringResources.webview_load_fail);
        statusText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }  
}
