package com.lorvozo.templateapp.settings;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.TextView;

/**
 * Web chrome client we use to capture the form submission from the HTML
 * <P>
 * A "formSubmit" console message from the page marks the form as submitted.
 * This chrome client then handles the message and updates the dialog UI.
 */
class FeedbackChromeClient extends WebChromeClient {
	/**
	 * Pointer to the parent preference
	 */
	final SMFeedbackDialogPreference preference;

	/**
	 * Constructor
	 * 
	 * @param preference
	 *            Pointer to the preference
	 */
	FeedbackChromeClient(SMFeedbackDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		// Only an exact "formSubmit" message counts. Returning true marks every console message as
		// handled, including all others.
		if (message.message().equals("formSubmit")) {
			// hide the title and border
			this.preference.feedbackTitle.setVisibility(TextView.INVISIBLE);
			this.preference.titleBorder.setVisibility(View.INVISIBLE);

			// hide the negative button and relabel the positive button
			this.preference.negativeButton.setVisibility(View.GONE);
			// Relabels the same button. From now on FeedbackButtonListener dismisses instead of
			// submitting.
			this.preference.positiveButton.setText("OK");

			// mark form as submitted
			this.preference.submitted = true;
		}

		// handled
		return true;
	}
}
