/*
 * Base for the app's screens. onCreate is final: it first closes the screen when the config state
 * is 0 or 1, otherwise it enables the up arrow, sets the orientation and only then calls the
 * subclass's setUpContent. onCreateOptionsMenu wires up the search item, and dispatchTouchEvent
 * collapses that item on a tap below the action bar. Menu items lead to Navigator screens, and the
 * login entry switches between login and logout according to the user's authorization.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.SearchView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.ToastUtils;
import com.lorvozo.smlib.model.LogoutListener;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smlib.model.loader.ConfigManager;
import com.lorvozo.smtemplateapptween.IntegerIds;
import com.lorvozo.smtemplateapptween.MenuIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.ColumnCountProvider;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.smtemplateapptween.helpers.SearchViewHelper;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;
import com.lorvozo.templateapp.about.AboutDialogFragment;
import com.lorvozo.templateapp.about.DismissListener;

/**
 * Contains behavior for any activity that is to be paired with a fragment.
 */
public abstract class BaseTweenActivity extends Activity implements LogoutListener, ColumnCountProvider, DismissListener {
    protected SearchView searchView;
    /**
     * Null until onCreateOptionsMenu runs, which is why dispatchTouchEvent tests it before it
     * reads the action bar.
     */
    protected MenuItem searchMenuItem;

    /**
     * Called last in onCreate, after the up arrow and orientation are set, and never when the
     * config state closes the screen; it receives the saved state, which is null on a first
     * launch.
     */
    protected abstract void setUpContent(final Bundle bundle);

    /**
     * The result flag is not read: logout tracking and the centered toast happen either way.
     * SettingsActivity replaces this.
     */
    @Override
    public void onLoggedOut(boolean result) {
        OmnitureTrackingHelper.onLogout();
        ToastUtils.makeCenteredToast(this, getString(StringResourceIds.toast_logout_complete)).show();
    }

    /**
     * Only the series key is passed on to the navigator, not the rest of the Series object.
     */
    protected void showSeries(Series series) {
        Navigator.openSeries(this, series.getSeriesKey());
    }

    protected void playEpisode2(SMEpisode episode) {
        Navigator.openEpisode(this, episode.getSeriesKey(), episode.getVideoId());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float y;
        boolean value = true;

        // An ACTION_UP that does not collapse the search falls through to default, since there is
        // no break, so it is dispatched normally like every other action.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                y = ev.getAxisValue(MotionEvent.AXIS_Y);

                if (searchMenuItem != null) {
                    final ActionBar actionBar = getActionBar();

                    // Adding an extra 20 pixels to the top limit of the search view.
                    if (y > (20 + actionBar.getHeight()) && searchMenuItem.isActionViewExpanded()) {
                        searchMenuItem.collapseActionView();
                        return true;
                    }
                }

            default:
                value = super.dispatchTouchEvent(ev);
                break;
        }

        return value;
    }

    /**
     * Returns the application's image loader, which onCreateOptionsMenu hands to the search view
     * setup.
     */
    public com.android.volley.toolbox.ImageLoader getRequestQueue() {
        return ((SmApplication) getApplication()).getRequestQueue();
    }

    @Override
    public int getAvailableHeight() {
        // Height of the content view below the action bar; it is 0 until the first layout pass.
        return this.getWindow().getDecorView().findViewById(android.R.id.content).getHeight();
    }

    @Override
    public void onDismissed(AboutDialogFragment dialogFragment) {
        // A dialog with no fragment manager is no longer attached, so dismiss is skipped for it.
        if (dialogFragment.getFragmentManager() != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the phone search screen that BrowseVideosSearchExpandListener
        // starts; other request codes and any non-OK result are ignored here.
        if (resultCode == RESULT_OK && requestCode == 1) {
            SearchViewHelper.handleSearchIntent(this, data);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLog.logInfo("SMTweenApplication", "onCreate " + getClass().toString());

        // Status 0 closes this screen and reopens the splash screen, status 1 only closes this screen.
        if (ConfigManager.getInstance((SmApplication) getApplication()).getState() == 0) {
            // The screen closes first and then the splash screen opens; the return keeps
            // setUpContent from running on a screen that is going away.
            finish();

            ((TweenApp) getApplication()).openSplashScreen();
            return;
        } else if (ConfigManager.getInstance((SmApplication) getApplication()).getState() == 1) {
            finish();
            return;
        }

        ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setRequestedOrientation(getResources().getInteger(IntegerIds.default_orientation));

        AppLog.logInfo("SMTweenApplication", "onCreateActivity");
        setUpContent(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.main, menu);

        // The main menu must contain the search item, since its action view is cast to SearchView
        // with no check.
        searchMenuItem = menu.findItem(ViewIds.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();

        SearchViewHelper.setupSearchView(this,
                this,
                searchMenuItem,
                getRequestQueue(),
                searchView);

        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            TrackingFacade.trackEvent8();

            final MenuItem loginItem = menu.findItem(ViewIds.action_login);

            if (loginItem != null) {
                final UserManager userManager = UserManager.getInstance();

                if (userManager != null) {
                    String title = "";

                    // The title is chosen each time the menu opens, so it follows any login or
                    // logout since the last opening.
                    if (userManager.isAuthorized()) {
                        title = getString(StringResourceIds.menu_logout);
                    } else {
                        title = getString(StringResourceIds.menu_login);
                    }

                    loginItem.setTitle(title);
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, and any id that matches none of them, returns true, so the base class
        // never handles a selection.
        if (item.getItemId() == ViewIds.action_settings) {
            Navigator.openSettings(this);
        } else if (item.getItemId() == ViewIds.action_about) {
            // On tablet layouts About opens as a dialog whose dismissal comes back through
            // onDismissed; phones get a full screen.
            if (((SmApplication) getApplication()).isTabletLayout()) {
                Navigator.showAboutDialog(this, this);
            } else {
                Navigator.openAbout(this);
            }
        } else if (item.getItemId() == ViewIds.action_feedback) {
            Navigator.openFeedback(this);
        } else if (item.getItemId() == ViewIds.action_help) {
            Navigator.openHelp(this);
        } else if (item.getItemId() == ViewIds.action_login) {
            final UserManager userManager = UserManager.getInstance();

            if (userManager != null) {
                // An authorized user gets the info dialog, which reports back through onLoggedOut;
                // anyone else goes to the login screen. Without a UserManager the item does
                // nothing.
                if (userManager.isAuthorized()) {
                    Navigator.showInfoDialog(this, (LogoutListener) this);
                } else {
                    Navigator.openLogin(this, false);
                }
            }
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
