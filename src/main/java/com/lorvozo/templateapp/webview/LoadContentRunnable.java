package com.lorvozo.templateapp.webview;

/**
 * Handles web view activity loading of content
 */
class LoadContentRunnable implements Runnable {
	/**
	 * Pointer to the web view activity
	 */
	final WebViewActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity object to load content for
	 */
	LoadContentRunnable(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the handler's thread. loadContent repeats the stopped check and may post a new
	 * instance of this class.
	 */
	@Override
	public void run() {
		// call the outer object's method so we can execute it
		// inside the delayed runnable
		this.activity.loadContent();
	}
}
