package com.lorvozo.templateapp.webview;

import android.widget.ViewSwitcher;

/**
 * Handles loading of webview dialog content
 */
class LoadDialogContentRunnable implements Runnable {
	/**
	 * Pointer to the web view dialog object
	 */
	final WebViewDialogPreference preference;

	/**
	 * Switcher
	 */
	private final ViewSwitcher switcher;

	/**
	 * Key of the content to load
	 */
	private final String key;

	/**
	 * Url of content to load
	 */
	private final String url;

	/**
	 * Constructor
	 * 
	 * @param preference
	 *            Dialog preference to load the content for
	 * @param switcher
	 *            View slider to switch between the loading indicator and the
	 *            webview
	 * @param key
	 *            If key is not empty, it is looked up from the resource
	 *            downloader.
	 * @param url
	 *            If key is empty, the url is used to load the content in the
	 *            webview
	 */
	LoadDialogContentRunnable(WebViewDialogPreference preference,
			ViewSwitcher switcher, String key, String url) {
		// Captures the switcher, key and URL so that every retry checks the same section. The
		// about dialog runs one poller per switcher at the same time.
		this.preference = preference;
		this.switcher = switcher;
		this.key = key;
		this.url = url;
	}

	/**
	 * Delegates back, so the closed check and any further reschedule happen inside loadContent.
	 */
	@Override
	public void run() {
		// call the outer object's method so we can execute it
		// inside the delayed runnable
		this.preference.loadContent(this.switcher, this.key, this.url);
	}
}
