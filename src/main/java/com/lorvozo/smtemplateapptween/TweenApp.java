/*
 * Subclass of TemplateApplication that plugs in this app's concrete pieces. It overrides
 * initConfig, getMainActivityClass, createAnalyticsTracker, onSetup and onCreate, adds factory
 * methods for dialogs and a search adapter, and adds two methods that start activities through
 * Intents. onCreate runs the superclass first and then installs an EpisodeComparator as the
 * episode order of the ContentCache singleton. onSetup reads two switches from the default
 * SharedPreferences and hands them to TrackingFacade.
 */
package com.lorvozo.smtemplateapptween;

import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SearchView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.cache.AnalyticsTracker;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smtemplateapptween.activities.SMTweenAppTourActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenPlayerActivity;
import com.lorvozo.smtemplateapptween.activities.SMTweenSplashActivity;
import com.lorvozo.smtemplateapptween.adapters.SearchResultsAdapter;
import com.lorvozo.smtemplateapptween.dialog.AlertDialogFragment;
import com.lorvozo.smtemplateapptween.dialog.DetailDialog;
import com.lorvozo.smtemplateapptween.dialog.ShareChooserDialog;
import com.lorvozo.smtemplateapptween.helpers.OmnitureTracker;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;
import com.lorvozo.smtemplateapptween.metadata.SeriesMetadataQuery;
import com.lorvozo.smtemplateapptween.sort.EpisodeComparator;
import com.lorvozo.templateapp.about.AboutDialogFragment;
import com.lorvozo.templateapp.app.TemplateApplication;
import com.lorvozo.templateapp.dialog.PinCreateDialog;
import com.lorvozo.templateapp.dialog.PinEntryDialog;
import com.lorvozo.templateapp.dialog.PinResetDialog;
import com.lorvozo.templateapp.dialog.RatingsDialog;

/**
 * Supplies this app's activities, dialogs, tracker and config to TemplateApplication. Each method below
 * that builds an object returns a new one on every call and keeps no reference to it.
 */
public class TweenApp extends TemplateApplication {

	@Override
	public void initConfig() {
		// Replaces sharedConfig on every call, building it from the current resources.
		sharedConfig = new SeriesMetadataQuery(getResources());
	}

	@Override
	public Class getMainActivityClass() {
		return SMTweenPlayerActivity.class;
	}

	/**
	 * Each dialog factory calls the no-argument constructor and sets nothing on the result, so any
	 * arguments have to be supplied by the caller on the returned instance.
	 */
	public AboutDialogFragment createAboutDialogFragment() {
		return new AboutDialogFragment();
	}

	public PinCreateDialog createPinCreateDialogFragment() {
		return new PinCreateDialog();
	}

	public PinResetDialog createPinResetDialogFragment() {
		return new PinResetDialog();
	}

	public PinEntryDialog createPinEntryDialogFragment() {
		return new PinEntryDialog();
	}

	public RatingsDialog createRatingsDialogFragment() {
		return new RatingsDialog();
	}

	public DetailDialog createDetailDialogFragment() {
		return new DetailDialog();
	}

	public AlertDialogFragment createAlertDialogFragment() {
		return new AlertDialogFragment();
	}

	public ShareChooserDialog createShareChooserDialogFragment() {
		return new ShareChooserDialog();
	}

	public void openSplashScreen() {
		// The application context is not an Activity, so the NEW_TASK flag added below is required
		// for startActivity to accept this Intent.
		Intent intent = new Intent(getApplicationContext(), SMTweenSplashActivity.class);
		// CLEAR_TASK only takes effect together with NEW_TASK; combined, they finish every
		// activity in the target task before the splash activity starts, so Back cannot return to
		// earlier screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public SearchResultsAdapter createSearchSuggestionsAdapter(Context ctx, SearchView searchView, ImageLoader imageLoader, SearchableInfo info) {
		return new SearchResultsAdapter(ctx, searchView, imageLoader, info);
	}
	
	public void startAppTour(Context ctx, boolean showAppTourAnimations) {
		Intent intent = new Intent(ctx, SMTweenAppTourActivity.class);
		// The flag travels under the key "showWelcomeMsg", not under the parameter's name, so the
		// receiving activity sees it only under that exact key.
		intent.putExtra("showWelcomeMsg", showAppTourAnimations);
        // No NEW_TASK flag is added here, so ctx is expected to be an Activity context.
        ctx.startActivity(intent);
	}
	
	/** Creates the app's analytics tracker. */
	@Override
	public AnalyticsTracker createAnalyticsTracker() {
		return new OmnitureTracker();
	}
	
	@Override
	protected void onSetup() {
		// apply the user's saved network preferences
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Both switches default to true when their keys were never written, so a fresh install
		// passes (true, true); the wifi-only value goes first and the cellular-alert value second.
		TrackingFacade.setFlags(prefs.getBoolean("wifiOnlySwitch", true),
				prefs.getBoolean("cellularAlertSwitch", true));
	}

	@Override
	  public void onCreate() {
	    // Because super.onCreate runs first, the EpisodeComparator is installed only after the
	    // base class's onCreate returns.
	    super.onCreate();

	    // set the episode ordering used by the content cache
	    ContentCache.getInstance().setEpisodeOrder(new EpisodeComparator());
	  }
}
