package com.lorvozo.templateapp.settings;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.lorvozo.templateapp.activity.FeedbackActivity;
import com.lorvozo.templateapp.webview.WebViewPreference;

/**
 * Class for feedback
 */
public class SMFeedbackPreference extends WebViewPreference {
	// //////////////////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Constructor for feedback preference
	 * 
	 * @param context
	 *            Pointer to the context object
	 * @param attrs
	 *            Attributes
	 */
	public SMFeedbackPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick() {
		// open the feedback activity
		Context context = getContext();
		// Sends the same extras as WebViewPreference but opens FeedbackActivity. super.onClick is
		// not called, so WebViewActivity never starts from here.
		Intent intent = new Intent(context, FeedbackActivity.class);
		intent.putExtra("title", this.title);
		intent.putExtra("url", this.url);
		intent.putExtra("key", this.key);

		context.startActivity(intent);
	}
}
