/*
 * Hosts one PIN or ratings fragment chosen by the intent's type extra and turns the fragment
 * callbacks into user manager requests or activity results. Creating a PIN, entering one,
 * resetting the password and submitting ratings each call the user manager with a result callback
 * that later sets a result code and finishes this activity. Cancel callbacks finish directly, two
 * of them with a cancel extra, while the dismiss callbacks do nothing. Every result reuses the
 * launch intent as its data, so callers get their own extras back.
 */
package com.lorvozo.templateapp.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.templateapp.app.TemplateApplication;
import com.lorvozo.templateapp.dialog.PinCreateCallback;
import com.lorvozo.templateapp.dialog.PinDialogCallback;
import com.lorvozo.templateapp.dialog.PinResetCallback;
import com.lorvozo.templateapp.dialog.RatingsCallback;
import com.lorvozo.templateapp.dialog.VerifyPinCallback;

/**
 * The PIN activity is responsible for holding the logic
 * for the following features:
 * * Receiving Parental Control PIN
 * * Receiving User Specificed PIN
 * * And verifying the submission of either
 */
public class SMPinActivity extends BaseActivity implements PinCreateCallback, PinResetCallback, PinDialogCallback, RatingsCallback, VerifyPinCallback {


    /**
     * Assigned at the end of onCreate; the callback handlers use it, so they must not run before
     * that.
     */
    private UserManager account;

    /**
     * Success sets result 1 and toasts pin_saved; failure sets no result, so the code stays
     * whatever was set before (canceled by default), and shows a not-saved toast. Both paths
     * finish.
     */
    void showResultAndFinish(boolean movieRatingMode) {
        if (movieRatingMode) {
            setResult(movieRatingMode ? 1 : 0, getIntent());
            Toast.makeText(this, getString(StringResources.pin_saved), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, getString(StringResources.pin_rating_not_saved), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The passed resultCode is not used; the result is always 4.
     */
    @Override
    public void onResultReady(int resultCode) {
        setResult(4, getIntent());
        finish();

    }

    @Override
    public void onRatingsSubmitted(String ratings) {
        account.createMovieProfile(ratings, this.isMovieRatingMode(), new RatingResultCallback(this));
    }

    @Override
    public void onPinCreated(String pin, String pin2) {
        account.createProfile(pin, pin2, new PinSaveCallback(this));
    }

    /**
     * Defaults to false when the launching intent lacks the extra.
     */
    public boolean isMovieRatingMode() {
        return getIntent().getBooleanExtra("isMovieRating", false);
    }

    @Override
    public void onPinEntry(String pin) {
        account.updateProfile(pin, new PinResultCallback(this));
    }

    @Override
    public void onPasswordReset(String current_password) {
        account.updateProfile(current_password, new SimpleResultCallback(this));
    }

    @Override
    public void onRatingsDismissed() {

    }

    @Override
    public String getRating() {
        String rating;
        if (isMovieRatingMode()) {
            rating = UserManager.getInstance().getMovieTvRating();
        } else {
            rating = UserManager.getInstance().getTvRating();
        }
        return rating;
    }

    @Override
    public void onCancelled() {
        // putExtra changes the launch intent itself, so the cancel flag stays on it; result 1 is
        // also the success code of showResultAndFinish, and the flag is what tells them apart.
        Intent data = getIntent();
        data.putExtra("cancel", true);
        setResult(1, data);
        finish();
    }

    @Override
    public void onPinDismissed() {

    }

    /**
     * Finishes without setting a result.
     */
    @Override
    public void onResetAborted() {
        finish();
    }

    @Override
    public void onRatingsCancelledByUser() {
        Intent data = getIntent();
        data.putExtra("cancel", true);
        setResult(3, data);
        finish();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.parental_pin_activity);

        Fragment contentFragment = null;
        // Types 1 to 5 choose the fragment; 1 and 3 come from the application's factory methods,
        // and 4 also forwards the id extra, default 1, as RESULT_ID.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            contentFragment = ((TemplateApplication) SmApplication.getInstance()).newParentalSettings();
        } else if (type == 2) {
            contentFragment = new com.lorvozo.templateapp.fragments.ParentalControlPinFragment();
        } else if (type == 3) {
            contentFragment = ((TemplateApplication) SmApplication.getInstance()).newPinStore();
        } else if (type == 4) {
            contentFragment = new com.lorvozo.templateapp.fragments.ParentalControlVerifyFragment();
            Bundle args = new Bundle();
            args.putInt("RESULT_ID", getIntent().getIntExtra("id", 1));
            contentFragment.setArguments(args);
        } else if (type == 5) {
            contentFragment = new com.lorvozo.templateapp.fragments.ParentalControlResetFragment();
        }

        FragmentManager fm = this.getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(ViewIds.parental_pin_fragment_container, contentFragment);
        fragmentTransaction.commit();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        account = UserManager.getInstance();
    }

}
