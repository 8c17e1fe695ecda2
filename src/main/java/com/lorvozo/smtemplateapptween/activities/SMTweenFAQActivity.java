/*
 * Shows the FAQ web page inside the WebViewActivity base, using this app's layout, styling and web
 * client. onCreate sets the action bar title. When the shared config and the ResourceDownloader
 * both exist, it also asks the downloader to fetch the "SettingsFAQURL" page under the key "faq".
 * onCreateOriented binds the base's view fields, configures the WebView and loads the FAQ URL from
 * SharedConfig through loadContent.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.ResourceDownloader;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.templateapp.webview.WebViewActivity;

public class SMTweenFAQActivity extends WebViewActivity {

	@Override
	protected void loadContent() {
		super.loadContent();
		// Installed after super.loadContent, so FaqWebViewClient replaces any client the base set
		// there.
		webView.setWebViewClient(new FaqWebViewClient(this));
	}	
	
	@Override
	protected void onCreateOriented(Bundle savedInstanceState) {

		setContentLayout();

		setTitle(title);

		SharedConfig config = SmApplication.getInstance().getSharedConfig();
		// url is set here, before loadContent is called at the end of this method.
		url = config.getFaqUrl();

		progressBar = (ProgressBar) findViewById(ViewIds.webview_load_progress);
		statusView = (TextView) findViewById(ViewIds.webview_load_status);
		switcher = (ViewSwitcher) findViewById(ViewIds.webview_switcher);
		webView = (WebView) findViewById(ViewIds.webview);
		webView.setBackgroundColor(Color.TRANSPARENT);
		// The transparent background lets whatever is behind the WebView show through; the layer
		// type forces software rendering for this view.
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

		// LOAD_NO_CACHE makes each page load go to the network instead of the WebView cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		// The cast requires the WebView's parent to be a LinearLayout; any other parent throws
		// ClassCastException here.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
		int margin = getResources().getDimensionPixelSize(DimensionResources.FAQ_top_margin);
		lp.topMargin = margin;
		webView.setLayoutParams(lp);

		webView.getSettings().setJavaScriptEnabled(true);
		loadContent();
		// The tracking call is made only after loading has been started.
		OmnitureTrackingHelper.onRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().setTitle(getString(StringResourceIds.frequently_asked_questions));
		SharedConfig config = ((SmApplication) getApplication()).getSharedConfig();
		getActionBar().setDisplayShowTitleEnabled(false);
		ResourceDownloader downloader = ResourceDownloader.getInstance();
		// Either singleton may be null; in that case nothing is downloaded.
		if (config != null && downloader != null) {
			String url = config.getConfigValue("SettingsFAQURL");
			// An empty configured URL skips the download.
			if (!url.isEmpty()) {
				// The downloader gets the key "faq", the URL's origin and the full URL.
				downloader.download("faq", Utility.getOrigin(url), url);
			}
		}
	}
}
