package com.lorvozo.templateapp.webview;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorvozo.smlib.cache.DownloadResult;
import com.lorvozo.smlib.cache.ResourceDownloader;
import com.lorvozo.templateapp.activity.BaseActivity;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * Class which displays a WebView in a separate activity, along with an optional
 * title bar.
 * <P>
 * The web view loads downloaded content from the resource downloader when a
 * key is given, otherwise it loads the url directly.
 */
public class WebViewActivity extends BaseActivity {
	// //////////////////////////////////////////////////////////////////////////////
	// member variables

	/**
	 * Title of webview
	 */
	protected String title;

	/**
	 * URL resource to load
	 */
	protected String url;

	/**
	 * Key into our resource cache
	 */
	protected String key;

	/**
	 * Pointer to the handler
	 */
	protected Handler handler = new Handler();

	/**
	 * Element which displays progress while fetching
	 */
	public ProgressBar progressBar = null;

	/**
	 * Element which displays after fetching an asset content which is empty
	 */
	public TextView statusView = null;

	/**
	 * View switcher which displays the activity indicator or the web content
	 */
	public ViewSwitcher switcher = null;

	/**
	 * Pointer to the web view control
	 */
	public WebView webView = null;

	/**
	 * Flags saved when activity is in stopped state
	 */
	protected boolean stopped = false;

	// //////////////////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Loads content based on what has been downloaded. Shows a load failure
	 * message if the downloaded content is empty.
	 */
	protected void loadContent() {
		// do not proceed if activity has been stopped
		if (stopped) {
			return;
		}

		// check which type of resource
		if (key != null && !key.isEmpty()) {
			// A non-empty key takes priority. Only when the key is null or empty is the url loaded
			// straight into the web view, and in that case the switcher is never advanced.
			ResourceDownloader resourceDownloader = ResourceDownloader
					.getInstance();
			DownloadResult dlResult = resourceDownloader.getEntry(key);
			// A null entry means the key has not finished downloading. The else branch checks
			// again every 10 ms through the handler until an entry appears or the activity stops.
			// There is no retry limit.
			if (dlResult != null) {
				// update the view appropriately based on download status
				// -- the downloaded file is generally the content to be
				// displayed, but depending on the file download results,
				// it may be the case that the downloaded content is empty
				String localFile = dlResult.getLocalFile();

				// An empty value counts as a failed download. The switcher is not advanced, so the
				// failure text replaces the spinner. A non-empty value is passed to the web view
				// as the HTML itself, not as a file path.
				if (localFile.isEmpty()) {
					// downloaded content is empty, show the load failure
					// status
					statusView.setText(StringResources.webview_load_fail);
					statusView.setVisibility(TextView.VISIBLE);
					progressBar.setVisibility(ProgressBar.GONE);
				} else {
					// show the web view
					switcher.showNext();

					// downloaded content is available, load
					// using local file, which loads asynchronously
					loadData(dlResult.getUrl(), localFile);
				}
			} else {
				// resource download has not been completed yet, wait a bit
				// before checking for resource again
				handler.postDelayed(new LoadContentRunnable(this), 10);
			}
		} else {
			// directly load from online url
			webView.loadUrl(url);
		}
	}

	/**
	 * Reads the extras set by WebViewPreference. Any extra that was not supplied comes back as
	 * null.
	 */
	@Override
	protected void onCreateOriented(Bundle savedInstanceState) {
		super.onCreateOriented(savedInstanceState);

		// get the relevant attributes from the intent
		Intent intent = getIntent();
		this.title = intent.getStringExtra("title");
		this.key = intent.getStringExtra("key");
		this.url = intent.getStringExtra("url");

		Log.d("SWWebViewActivity", "Web view created for url " + this.url);

		// set layout to display the web view
		setContentLayout();

		// set the title on the action bar
		setTitle(this.title);

		// get pointers to the relevant controls
		this.progressBar = (ProgressBar) findViewById(ViewIds.webview_load_progress);
		// These lookups must follow setContentLayout. loadContent uses these views without null
		// checks, so the layout must contain all four ids.
		this.statusView = (TextView) findViewById(ViewIds.webview_load_status);
		this.switcher = (ViewSwitcher) findViewById(ViewIds.webview_switcher);
		this.webView = (WebView) findViewById(ViewIds.webview);

		// set the javascript state of the web view control
		WebSettings webSettings = this.webView.getSettings();
		// JavaScript is enabled before loadContent, so the first page already runs with it.
		webSettings.setJavaScriptEnabled(true);

		// load the content now
		loadContent();
	}

	/**
	 * Loads the specified data asynchronously into the web view
	 * 
	 * @param baseUrl
	 *            Base url to use
	 * @param data
	 *            Content to display
	 */
	public void loadData(String baseUrl, String data) {
		// The base URL lets relative links in the HTML resolve against the page's source. The last
		// argument is the history URL.
		this.webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8",
				"about:blank");
	}

	/**
	 * Sets the layout for this activity
	 */
	protected void setContentLayout() {
		// Subclasses may override this, but the layout must still hold the view ids looked up in
		// onCreateOriented.
		setContentView(LayoutIds.activity_webview);
	}

	/**
	 * No items are inflated here. The action bar only shows the title and an up arrow.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// display a back button icon with the title
		ActionBar bar = getActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setDisplayShowTitleEnabled(true);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		int id = item.getItemId();
		// The up arrow finishes this activity. All other items are reported as unhandled.
		if (id == android.R.id.home) {
			finish(); // close web view activity
			handled = true;
		}

		return handled;
	}

	@Override
	protected void onStart() {
		// Clearing the flag does not restart polling that ended while the activity was stopped.
		super.onStart();

		// mark activity as active
		this.stopped = false;
	}

	@Override
	protected void onStop() {
		// Once the flag is set, the next pending poll in loadContent returns without posting
		// another, which ends the loop.
		super.onStop();

		// mark activity as inactive
		this.stopped = true;
	}

}
