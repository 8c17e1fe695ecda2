package com.lorvozo.templateapp.webview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

import com.lorvozo.templateapp.activity.StyleableRes;

/**
 * Preference component which displays the content of a web view in a separate
 * activity type when it is clicked.
 */
public class WebViewPreference extends Preference {
	// //////////////////////////////////////////////////////////////////////////////
	// member variables

	/**
	 * Title of webview
	 */
	protected String title;

	/**
	 * URL resource to load in the web view
	 */
	protected String url;

	/**
	 * Name of the resource to load from the cached resource downloader
	 */
	protected String key;

	// //////////////////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Pointer to context
	 * @param attrs
	 *            Attributes to use
	 */
	public WebViewPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// get values of XML attributes
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SMWebViewPreference);

		// Uses the same styleable as WebViewDialogPreference. A missing attribute becomes null and
		// is passed on as a null extra.
		this.title = a.getString(StyleableRes.SMWebViewPreference_title);
		this.url = a.getString(StyleableRes.SMWebViewPreference_url);
		this.key = a.getString(StyleableRes.SMWebViewPreference_key);

		// done getting attributes from the xml attrs set
		a.recycle();
	}

	@Override
	public void onClick() {
		Context context = getContext();
		// The extra names must match those read in WebViewActivity.onCreateOriented. Subclasses
		// may replace title before a click, which changes the title the activity shows.
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("title", this.title);
		intent.putExtra("url", this.url);
		intent.putExtra("key", this.key);

		// launch the web view activity
		context.startActivity(intent);
	}
}
