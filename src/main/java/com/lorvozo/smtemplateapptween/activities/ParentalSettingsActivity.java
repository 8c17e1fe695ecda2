/*
 * Hosts the parental-controls settings fragment and handles its requests to set a PIN or a rating.
 * On a tablet layout each request shows a dialog fragment kept in a field, whose dismiss callbacks
 * toast when nothing was saved. On other layouts SMPinActivity is started for a result, with
 * request code 0 for the PIN and 1 for ratings, and onActivityResult toasts when that is
 * cancelled. Entered values go to UserManager with listeners that receive this activity.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.ParentalSettingsCallback;
import com.lorvozo.smtemplateapptween.fragments.ParentalSettingsFragment;
import com.lorvozo.templateapp.activity.SMPinActivity;
import com.lorvozo.templateapp.dialog.PinDialogCallback;
import com.lorvozo.templateapp.dialog.PinEntryDialog;
import com.lorvozo.templateapp.dialog.RatingsCallback;
import com.lorvozo.templateapp.dialog.RatingsDialog;

public class ParentalSettingsActivity extends BaseTweenActivity implements ParentalSettingsCallback, PinDialogCallback, RatingsCallback {

    protected RatingsDialog ratingDialog;
    PinEntryDialog pinDialog;

    @Override
    public void onPinEntry(String pin) {
	UserManager.getInstance().updateProfile(pin, new ParentalPinResultListener(this));
    }

    @Override
    protected void setUpContent(Bundle savedInstanceState) {
	setContentView(LayoutIds.base_fragment_activity);
	if (getFragmentManager().findFragmentByTag("parental_settings_fragment_tag") == null) {
	    getFragmentManager().beginTransaction().add(ViewIds.fragment_container, new ParentalSettingsFragment(), "parental_settings_fragment_tag").commit();
	}
	getActionBar().setTitle(getString(StringResourceIds.parental_controls));
    }

    @Override
    public void onRatingsSubmitted(String ratingCode) {
	// The rating code is sent together with isMovieRating(), which is always false in this class.
	UserManager.getInstance().createMovieProfile(ratingCode, isMovieRating(), new ParentalRatingFinishedListener(this));
    }

    @Override
    public void onLoggedOut(boolean loggedOut) {
	// Tracking is cleared before the activity hands over to the login screen and finishes itself.
	OmnitureTrackingHelper.clearTracking();
	startActivity(new Intent(ParentalSettingsActivity.this, SMTweenLoginActivity.class));					
	finish();
    }

    public boolean isMovieRating() {
	return false;
    }

    @Override
    public void onPinDismissed() {
	// pinDialog is assigned on the tablet path of onSetPin or on reattachment; this callback
	// expects that dialog to exist.
	if (pinDialog.isPinEntered() == false) {
	    Toast.makeText(ParentalSettingsActivity.this, getString(StringResourceIds.pin_not_saved), Toast.LENGTH_SHORT).show();
	}
    }

    @Override
    public void onRatingsDismissed() {
	// ratingDialog is assigned on the tablet path of onSetRatings or on reattachment.
	if (ratingDialog.isRatingsSelected() == false) {
	    Toast.makeText(ParentalSettingsActivity.this, getString(StringResourceIds.rating_not_saved), Toast.LENGTH_SHORT).show();
	}
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
	super.onAttachFragment(fragment);
	// Dialogs restored after a configuration change are reattached here.
	if (fragment instanceof RatingsDialog) {
	    ratingDialog = (RatingsDialog) fragment;
	} else if (fragment instanceof PinEntryDialog) {
	    pinDialog = (PinEntryDialog) fragment;
	}
    }

    @Override
    public void onRatingsCancelledByUser() {
	ratingDialog.dismiss();
	Toast.makeText(ParentalSettingsActivity.this, getString(StringResourceIds.rating_not_saved), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSetPin() {
	// On a tablet the PIN is entered in a dialog fragment. Otherwise SMPinActivity is started with
	// type 2, and its result returns under request code 0.
	boolean isTablet = ((SmApplication)(getApplication())).isTabletLayout();
	if (isTablet) {
	    FragmentManager fm = getFragmentManager();
	    pinDialog = ((TweenApp) getApplication()).createPinEntryDialogFragment();
	    pinDialog.show(fm, pinDialog.getClass().getName());
	} else {
	    Intent intent = new Intent(this, SMPinActivity.class);
	    intent.putExtra("type", 2);
	    startActivityForResult(intent, 0);
	}
    }

    @Override
    public void onSetRatings() {
	boolean isTablet = ((SmApplication)(getApplication())).isTabletLayout();
	if (isTablet) {
	    FragmentManager fm = getFragmentManager();
	    ratingDialog = ((TweenApp) getApplication()).createRatingsDialogFragment();
	    ratingDialog.show(fm, ratingDialog.getClass().getName());
	} else {
	    Intent intent = new Intent(this, SMPinActivity.class);
	    intent.putExtra("isMovieRating", isMovieRating());
	    // Type 3 and request code 1 distinguish this launch from the PIN launch, which uses type 2
	    // and code 0.
	    intent.putExtra("type", 3);
	    startActivityForResult(intent, 1);
	}
    }

    protected void refreshSettingsFragment() {
	// Looks the fragment up by container id rather than tag; the cast relies on setUpContent
	// having placed a ParentalSettingsFragment there.
	ParentalSettingsFragment fragment =
		((ParentalSettingsFragment)(getFragmentManager().findFragmentById(ViewIds.fragment_container)));
	fragment.refreshRatingSubtitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// A result counts as cancelled on RESULT_CANCELED or on a true "cancel" extra. For example,
	// request 1 with RESULT_OK but cancel=true still shows the rating-not-saved toast. Successful
	// results need no work here.
	if (resultCode == RESULT_CANCELED || data.getBooleanExtra("cancel", false)) {
	    if (requestCode == 0) {
		Toast.makeText(ParentalSettingsActivity.this, getString(StringResourceIds.pin_not_saved), Toast.LENGTH_SHORT).show();
	    } else if (requestCode == 1) {
		Toast.makeText(ParentalSettingsActivity.this, getString(StringResourceIds.rating_not_saved), Toast.LENGTH_SHORT).show();
	    }
	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	menu.removeItem(ViewIds.action_settings);
	menu.removeItem(ViewIds.action_search);
	menu.removeItem(ViewIds.action_about);
	menu.removeItem(ViewIds.action_feedback);
	menu.removeItem(ViewIds.action_help);
	menu.removeItem(ViewIds.action_login);
	return true;
    }

    @Override
    public String getRating() {
	// Answers the ParentalSettingsCallback query with the user's TV rating from UserManager.
	return UserManager.getInstance().getTvRating();
    }
}
