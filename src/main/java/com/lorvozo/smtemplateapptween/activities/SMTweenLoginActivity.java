/*
 * Login screen built on LoginActivity. Once the user is authorized, hideKeyboard starts
 * BrowseVideosActivity and finishes this activity. That happens either at creation, for a user who
 * is already authorized, or after onAuthorized reports success. The exception is a launching
 * intent with requestCode 896, where a successful login only finishes this screen. A failed login
 * shows the UserManager status message in an alert dialog. Menu items open about, feedback and
 * help, and the hint views are shown or hidden when the base class calls the hint methods.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.dialog.AlertDialogFragment;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.smtemplateapptween.helpers.SearchViewHelper;
import com.lorvozo.templateapp.about.AboutDialogFragment;
import com.lorvozo.templateapp.activity.LoginActivity;
import com.lorvozo.templateapp.about.DismissListener;

public class SMTweenLoginActivity extends LoginActivity implements DismissListener {
	/**
	 * Both fields are bound in onCreateOriented.
	 */
	TextView errorLabel2;
	Button loginButton2;

	/**
	 * Leaves login for browsing. CLEAR_TOP removes any activities above an existing
	 * BrowseVideosActivity, and finish removes this screen so Back does not return to it.
	 */
	protected void hideKeyboard() {
		Intent intent = new Intent(this, BrowseVideosActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreateOriented(Bundle savedInstanceState) {
		super.onCreateOriented(savedInstanceState);

		UserManager manager = UserManager.getInstance();
		// An already authorized user skips login. The rest of this method still runs while the
		// activity is finishing.
		if (manager != null && manager.isAuthorized()) {
			hideKeyboard();
		}

		// The browseContent view, not buttonLogin, receives LoginButtonClickListener.
		Button buttonLogin = (Button) findViewById(ViewIds.browseContent);
		buttonLogin.setOnClickListener(new LoginButtonClickListener(this));

		errorLabel2 = (TextView) findViewById(ViewIds.errorLoginPwdField);
		loginButton2 = (Button) findViewById(ViewIds.buttonLogin);

		// The tracking session is ended every time this screen is set up.
		OmnitureTrackingHelper.endSession();
	}

	@Override
	public void onDismissed(AboutDialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public void onAuthorized(boolean authorized) {
		// Authentication is tracked on both outcomes, before the progress dialog is dismissed.
		OmnitureTrackingHelper.onDownload();
		dismissProgress();
		if (authorized) {
			OmnitureTrackingHelper.onLogin();
			final Intent startIntent = getIntent();
			int requestCode = startIntent.getIntExtra("requestCode", -1);
			// A caller that passes requestCode 896 gets control back through finish instead of the
			// browse screen. A missing extra yields -1, which takes the browse path.
			if (requestCode == 896) {
				finish();
			} else {
				hideKeyboard();
			}
		} else {
			OmnitureTrackingHelper.trackLoginError();

			String msg = UserManager.getInstance().getStatusMessage();

			TweenApp app = (TweenApp) getApplication();
			// The dialog from createAlertDialogFragment shows the status message with its cancel button
			// hidden.
			AlertDialogFragment alertFragment = app.createAlertDialogFragment();
			FragmentManager fm = getFragmentManager();
			alertFragment.setMessage(msg);
			alertFragment.hideCancel();
			// The fragment's class name serves as its tag.
			alertFragment.show(fm, alertFragment.getClass().getName());
		}
	}

	protected void showAboutDialog() {
		// Tablet layouts show the about dialog with this activity as its DismissListener; phones
		// open a separate about screen.
		if (((SmApplication) getApplication()).isTabletLayout()) {
			Navigator.showAboutDialog(this, this);
		} else
			Navigator.openAbout(this);
	}

	@Override
	protected void showLoginHints() {
		// The hint views may be absent from some layouts, hence the null checks.
		View hint = findViewById(ViewIds.hint);
		if (hint != null) {
			hint.setVisibility(View.VISIBLE);
		}

		View login_bottom = findViewById(ViewIds.login_bottom);
		if (login_bottom != null) {
			login_bottom.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void hideLoginHints() {
		View hint = findViewById(ViewIds.hint);
		if (hint != null) {
			hint.setVisibility(View.GONE);
		}

		View login_bottom = findViewById(ViewIds.login_bottom);
		if (login_bottom != null) {
			login_bottom.setVisibility(View.GONE);
		}

		// Hiding the hints also collapses the login questions if they are expanded.
		if (loginExpanded) {
			toggleLoginQuestions();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only an OK result for request code 1 is passed to the search helper. Other results are
		// ignored, and super is not called.
		if (resultCode == RESULT_OK && requestCode == 1) {
			SearchViewHelper.handleSearchIntent(this, intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == ViewIds.action_about) {
			showAboutDialog();
		} else if (itemId == ViewIds.action_feedback) {
			Navigator.openFeedback(this);
		} else if (itemId == ViewIds.action_help) {
			Navigator.openHelp(this);
		}

		// Returns true for every item, including unmatched ones, without consulting super.
		return true;
	}
}
