package com.lorvozo.templateapp.settings;

import android.view.View;
import android.webkit.WebView;

import com.lorvozo.templateapp.activity.ViewIds;

/**
 * Feedback dialog button event handler
 */
class FeedbackButtonListener implements View.OnClickListener {
	/**
	 * Pointer to the parent dialog preference
	 */
	final SMFeedbackDialogPreference preference;

	/**
	 * Constructor
	 * 
	 * @param preference
	 *            Pointer to the parent preference
	 */
	FeedbackButtonListener(SMFeedbackDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onClick(View view) {
		// The first click asks the page to submit. submitted only turns true once the page logs
		// "formSubmit", and after that the next click dismisses the dialog.
		if (this.preference.submitted) {
			// if form has been submitted already, close the dialog
			this.preference.dialog.dismiss();
		} else {
			// if form has not yet been submitted, then call
			// the JS function to submit the form
			WebView webView = (WebView) this.preference.dialogView
					.findViewById(ViewIds.webview);
			// Relies on the page defining $ and containing a form with the id FeedbackForm.
			webView.loadUrl("javascript:$('#FeedbackForm').submit()");
		}
	}
}
