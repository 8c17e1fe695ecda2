/*
 * Settings screen that hosts one SettingsFragment and runs its pin flows. On tablet layouts each
 * pin step uses a dialog that answers through the callback methods; on phones SMPinActivity is
 * started and its answer reaches onActivityResult, keyed by result code. Profile changes go to
 * UserManager with listener objects, and dialogs restored after recreation are picked up again in
 * onAttachFragment.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.Toast;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.SettingsCallback;
import com.lorvozo.smtemplateapptween.fragments.SettingsFragment;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;
import com.lorvozo.templateapp.activity.SMPinActivity;
import com.lorvozo.templateapp.dialog.PinCreateCallback;
import com.lorvozo.templateapp.dialog.PinCreateDialog;
import com.lorvozo.templateapp.dialog.PinResetCallback;
import com.lorvozo.templateapp.dialog.PinResetDialog;
import com.lorvozo.templateapp.dialog.VerifyPinCallback;
import com.lorvozo.templateapp.dialog.VerifyPinDialog;
import org.apache.commons.lang.StringUtils;

import java.util.HashMap;

/**
 * Gives the user the ability to access parental control, set pin and have some control over streaming.
 */
public class SettingsActivity extends BaseTweenActivity implements SettingsCallback, PinCreateCallback, PinResetCallback, VerifyPinCallback {

    /**
     * Found by tag or created in setUpContent; the callbacks below use it with no null check.
     */
    protected SettingsFragment settingsFragment;
    /**
     * Set when the create-pin dialog is shown on tablets or reattached after recreation; handlePinResult and onCancelled
     * dismiss it.
     */
    protected PinCreateDialog pinDialog;
    /**
     * Built once in setUpContent and reused; onForgotPin shows it only when it is not already
     * added.
     */
    protected PinResetDialog upgradeDialog;
    /**
     * Set by requestPinForResult on tablet layouts or on reattachment, and null until then, so onForgotPin checks
     * it first.
     */
    protected VerifyPinDialog ratingDialog;
    /**
     * UserManager singleton captured in setUpContent and used to create and update the profile
     * pin.
     */
    protected UserManager userSession;

    @Override
    protected void setUpContent(final Bundle savedInstanceState) {
        setContentView(LayoutIds.base_fragment_activity);
        // Looking up the tag first lets a recreated activity reuse the restored fragment instead
        // of adding a second copy.
        settingsFragment = (SettingsFragment) getFragmentManager().findFragmentByTag("settings_frag_tag");

        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
            getFragmentManager().beginTransaction().add(ViewIds.fragment_container, settingsFragment, "settings_frag_tag").commit();
        }

        getActionBar().setTitle(getString(StringResourceIds.settings));
        upgradeDialog = ((TweenApp) getApplication()).createPinResetDialogFragment();
        userSession = UserManager.getInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pin controls are re-enabled before any branch runs, so cancelled pin screens also
        // unlock them.
        onDismissed();

        if (resultCode != RESULT_CANCELED) {
            // Any result other than RESULT_CANCELED must carry an intent, because data is read
            // with no null check; a cancel extra means the pin was not saved.
            if (data.getBooleanExtra("cancel", false)) {
                Toast.makeText(this, getString(StringResourceIds.pin_not_saved), Toast.LENGTH_SHORT).show();

            // Result 4 comes back from pin validation, result 1 from pin creation.
            } else if (resultCode == 4) {
                // A missing id reads as -1 and takes the disable branch. Id 1 comes from onEditPin
                // and id 2 from onPinDisableRequested.
                int id = data.getIntExtra("id", -1);

                if (id == 1) {
                    startActivity(getParentalSettingsIntent());

                } else {
                    settingsFragment.disablePin();
                }

            } else if (resultCode == 1) {
                settingsFragment.enablePin();
                Toast.makeText(this, getString(StringResourceIds.pin_saved), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Removes each item the base menu inflates, search included, so none of the base entries
        // show on this screen.
        menu.removeItem(ViewIds.action_settings);
        menu.removeItem(ViewIds.action_search);
        menu.removeItem(ViewIds.action_settings);
        menu.removeItem(ViewIds.action_search);
        menu.removeItem(ViewIds.action_about);
        menu.removeItem(ViewIds.action_feedback);
        menu.removeItem(ViewIds.action_help);
        menu.removeItem(ViewIds.action_login);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // finish only schedules the close, so the lines below still run for a logged-out user.
        if (!UserManager.getInstance().isAuthorized()) {
            finish();
        }

        settingsFragment.setPinControlsEnabled(true);

        TrackingFacade.trackEvent30();
        OmnitureTrackingHelper.onPlayerClose();
    }

    @Override
    public void saveSetting(String key, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, state).commit();
    }

    @Override
    public HashMap getSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        HashMap map = new HashMap();
        // Defaults used when nothing is stored yet: both network switches on and the pin off.
        map.put("wifiOnlySwitch", prefs.getBoolean("wifiOnlySwitch", true));
        map.put("cellularAlertSwitch", prefs.getBoolean("cellularAlertSwitch", true));
        map.put("settingsPinOn", prefs.getBoolean("settingsPinOn", false));
        return map;
    }

    /**
     * Id 1 asks for pin verification; on phones a verified result with id 1 opens parental
     * settings in onActivityResult.
     */
    @Override
    public void onEditPin() {
        requestPinForResult(1);
    }

    /**
     * Replaces the base toast: after logout the login screen opens and this screen closes.
     */
    @Override
    public void onLoggedOut(boolean state) {
        OmnitureTrackingHelper.onLogout();
        startActivity(new Intent(this, SMTweenLoginActivity.class));
        finish();
    }

    @Override
    public void onDismissed() {
        settingsFragment.setPinControlsEnabled(true);
    }

    /**
     * The result comes back through SettingsPinResultListener to handlePinResult, which dismisses
     * pinDialog.
     */
    @Override
    public void onPinCreated(String pin, String profile) {
        userSession.createProfile(pin, profile, new SettingsPinResultListener(this));
    }

    @Override
    public void onPinDisableRequested() {
        requestPinForResult(2);
    }

    /**
     * There are three cases. A stored pin is simply switched on. With no pin, tablets show the
     * create dialog, and phones open SMPinActivity type 1, whose result code 1 enables the pin.
     */
    @Override
    public void onPinEnableRequested() {
        if (StringUtils.isNotEmpty(UserManager.getInstance().getPin())) {
            settingsFragment.enablePin();
        } else if (((SmApplication) getApplication()).isTabletLayout()) {
            final FragmentManager fm = getFragmentManager();
            pinDialog = ((TweenApp) getApplication()).createPinCreateDialogFragment();
            pinDialog.show(fm, pinDialog.getClass().getName());
        } else {
            Intent intent = new Intent(this, SMPinActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onForgotPin() {
        settingsFragment.setPinControlsEnabled(false);

        final FragmentManager fm = getFragmentManager();

        // Parsed as (ratingDialog added) or (upgradeDialog added), so either one already on screen
        // stops a second dialog.
        if (ratingDialog != null && ratingDialog.isAdded() || upgradeDialog.isAdded()) {
            return;
        }

        upgradeDialog.show(fm, upgradeDialog.getClass().getName());
    }

    @Override
    public void onPasswordReset(String password) {
        // Sends the new value to UserManager; SettingsPinResetListener shows a toast when it
        // completes.
        userSession.updateProfile(password, new SettingsPinResetListener(this));
    }

    /**
     * Tablet verification result; ratingDialog was set by requestPinForResult. A value of 1 opens
     * parental settings, and anything else turns the pin off.
     */
    @Override
    public void onResultReady(int allow) {
        ratingDialog.dismiss();

        if (allow == 1) {
            startActivity(getParentalSettingsIntent());
        } else {
            settingsFragment.disablePin();
        }
    }

    /**
     * Success enables the pin and shows a toast, while failure is silent. pinDialog is dismissed
     * in both cases, so it must have been shown or reattached.
     */
    void handlePinResult(boolean result) {
        if (result) {
            settingsFragment.enablePin();
            Toast.makeText(this, getString(StringResourceIds.pin_saved), Toast.LENGTH_SHORT).show();
        }

        pinDialog.dismiss();
    }

    protected Intent getParentalSettingsIntent() {
        return new Intent(this, ParentalSettingsActivity.class);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Dialogs restored after a configuration change are reattached here.
        if (fragment instanceof VerifyPinDialog) {
            ratingDialog = (VerifyPinDialog) fragment;
        } else if (fragment instanceof PinCreateDialog) {
            pinDialog = (PinCreateDialog) fragment;
        }
    }

    @Override
    public void onCancelled() {
        pinDialog.dismiss();
        Toast.makeText(this, getString(StringResourceIds.pin_not_saved), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getRating() {
        return UserManager.getInstance().getTvRating();
    }

    /**
     * Restarts the phone pin screen with type 5 and request code 5; onActivityResult handles its
     * answer by result code, as it does for the other pin screens.
     */
    @Override
    public void onResetAborted() {
        Intent intent = new Intent(this, SMPinActivity.class);
        intent.putExtra("type", 5);
        startActivityForResult(intent, 5);
    }

    /**
     * Locks the pin controls, then asks for the pin: tablets get a VerifyPinDialog carrying
     * RESULT_ID, and phones start SMPinActivity type 4, whose result code 4 brings the id back.
     */
    private void requestPinForResult(int id) {
        settingsFragment.setPinControlsEnabled(false);

        if (((SmApplication) getApplication()).isTabletLayout()) {
            final FragmentManager fm = getFragmentManager();
            ratingDialog = ((TweenApp) getApplication()).newVerifyPinDialog();

            final Bundle params = new Bundle();
            params.putInt("RESULT_ID", id);
            ratingDialog.setArguments(params);

            ratingDialog.show(fm, ratingDialog.getClass().getName());
        } else {
            Intent intent = new Intent(this, SMPinActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("id", id);
            startActivityForResult(intent, 4);
        }
    }
}
