package com.lorvozo.templateapp.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvozo.smlib.display.Dimensions;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.templateapp.about.PlaybackUtils;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.webview.WebViewDialogPreference;

/**
 * Dialog preference which displays the feedback form in a web view when it is
 * clicked
 */
public class SMFeedbackDialogPreference extends WebViewDialogPreference {
	// //////////////////////////////////////////////////////////////////////////////
	// member variables

	/**
	 * Title of the feedback dialog
	 */
	TextView feedbackTitle = null;

	/**
	 * View under the feedback title
	 */
	View titleBorder = null;

	/**
	 * Flag to indicate if feedback has been submitted or not
	 */
	boolean submitted = false;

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
	public SMFeedbackDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// //////////////////////////////////////////////////////////////////////////////
	// overrides

	@Override
	protected void adjustDialogSize() {
		if (this.dialog != null) {
			Dimensions config = PlaybackUtils.getConfig(this.context);

			// A fixed 55% width and 85% height on every device, with no tablet check. Example:
			// 1280 x 800 gives 704 x 680.
			double vscale = 0.85;
			double scale = 0.55;

			int width = (int) (config.getWidth() * scale);
			int height = (int) (config.getHeight() * vscale);

			// set width and height from the dialog view
			ViewGroup.LayoutParams params = this.dialogView.getLayoutParams();

			params.width = width;
			params.height = height;
			this.dialogView.setLayoutParams(params);
		}
	}

	@Override
	public void onBindDialogView(View view) {
		// webView is only set inside super.onBindDialogView, so the chrome client must be attached
		// after that call.
		super.onBindDialogView(view);

		// set chrome client to capture the form submission
		this.webView.setWebChromeClient(new FeedbackChromeClient(this));
	}

	@Override
	protected void showDialog(Bundle state) {
		// track feedback view
		OmnitureTrackingHelper.onResume();
		
		// After super returns, dialog and positiveButton are set, and the lines below use them
		// without null checks. Replacing the positive button's listener below stops a click from
		// dismissing the dialog on its own.
		super.showDialog(state);

		// Reset on every opening, so the first click submits the form instead of closing the
		// dialog.
		this.submitted = false;

		// get pointers to the title and border, which is needed later
		this.feedbackTitle = (TextView) this.dialog
				.findViewById(ViewIds.feedback_title);
		// Kept for FeedbackChromeClient, which hides both after the form is submitted.
		this.titleBorder = this.dialog.findViewById(ViewIds.feedback_title_border);

		// handle clicks on the positive button of the feedback dialog
		this.positiveButton.setOnClickListener(new FeedbackButtonListener(this));

		// hide the button layout holding the cancel and submit buttons
		LinearLayout buttonLayout = (LinearLayout) this.dialog
				.findViewById(ViewIds.feedback_button_layout);
		buttonLayout.setVisibility(View.GONE);
	}
}
