/*
 * Customizes FeedbackActivity's screen. Tablet layouts get a dialog-style theme; other layouts get
 * the app theme with an action bar title and an up button. The feedback layout's cancel and submit
 * buttons are bound to their listeners. After content loads, the app's own web view client
 * replaces the default one, and a load failure swaps the progress bar for an error message.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.StyleIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.templateapp.activity.FeedbackActivity;

public class SMTweenFeedbackActivity extends FeedbackActivity {
	
	@Override
	protected void loadContent() {
		super.loadContent();	
		webView.setWebViewClient(new FeedbackWebViewClient(this));
	}	

	@Override
	protected void setContentLayout() {
		if (SmApplication.getInstance().isTabletLayout()) {
			// The theme is set before setContentView so the layout is inflated with it. The tablet
			// dialog is not closed by touches outside it.
			setTheme(StyleIds.TransparentResizableDialog);
			setFinishOnTouchOutside(false);
		} else {
			setTheme(StyleIds.AppTheme);
			getActionBar().setTitle(getString(StringResourceIds.feedback));
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		setContentView(LayoutIds.activity_feedback);

		// submitted is reset every time the layout is set up.
		submitted = false;
		cancelButton = ((Button) findViewById(ViewIds.feedback_cancel_button));
		cancelButton.setOnClickListener(new FeedbackCloseClickListener(this));

		submitButton = ((Button) findViewById(ViewIds.feedback_submit_button));
		submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));

		buttonBorder = findViewById(ViewIds.button_border);
	}

	protected void showLoadFailure() {
		// Both views are looked up inside switcher, so switcher must already be bound when this
		// runs.
		ProgressBar progressBar = (ProgressBar) switcher.findViewById(ViewIds.webview_load_progress);
		TextView statusView = (TextView) switcher.findViewById(ViewIds.webview_load_status);
		statusView.setText(StringResourceIds.webview_load_fail);
		statusView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added. Returning true without calling super means the base class's menu is
		// not built.
		return true;
	}
	
}
