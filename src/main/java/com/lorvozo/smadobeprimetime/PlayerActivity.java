/*
 * Hosts the player and control bar fragments and, when the network status checker reports a
 * connection problem or a data warning, pauses the control bar behind one of four dialogs. The
 * connectivity receiver registered in onCreate is given this activity as its listener;
 * onConnectivityChanged sets ready and re-checks the status, and onResume re-checks too, but only
 * once ready is set. Volume keys are also forwarded to the control bar.
 */
package com.lorvozo.smadobeprimetime;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import com.adobe.mediacore.Version;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.TokenStatusListener;
import com.lorvozo.templateapp.about.ConnectivityListener;
import com.lorvozo.templateapp.about.ConnectivityReceiver;
import com.lorvozo.templateapp.about.NetworkStatus;
import com.lorvozo.templateapp.about.NetworkStatusChecker;
import com.lorvozo.templateapp.about.PlaybackUtils;
import com.lorvozo.templateapp.activity.ActionBarIds;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.dialog.DialogUtils;

public class PlayerActivity extends FragmentActivity implements PlaybackHost,
		ConnectivityListener, TokenStatusListener {
	private final String tag = "PlayerActivity";
	/**
	 * While false, updateDialogState does nothing; set by the first connectivity callback, cleared
	 * in onCreate and onDestroy.
	 */
	private boolean ready = false;
	private ConnectivityReceiver connectivityReceiver;
	/**
	 * The one dialog this activity keeps: reused while the network status is unchanged, replaced
	 * when it changes, dismissed on NO.
	 */
	Dialog dialog = null;
	/**
	 * Status the current dialog was built for; starts as NO and is updated after each handled
	 * check.
	 */
	NetworkStatus networkState = NetworkStatus.NO;

	/**
	 * For each problem status, pauses the control bar and shows a matching dialog whose buttons
	 * either finish the activity or, for the warning, resume play.
	 */
	private void updateDialogState() {

		if (ready) {

			try {

				// Looked up on every call; if the fragment is absent, every case but NO fails on
				// the null bar and the catch below only prints the exception.
				PlayerControlBar controlBar = (PlayerControlBar) getSupportFragmentManager()
						.findFragmentById(ViewIds.playerCtrlBarFragment);
				NetworkStatus newState = NetworkStatusChecker.getNetworkStatus();

				switch (newState) {

				case ERROR_MOBILE:

					CellularErrorListener cellularListener = new CellularErrorListener(
							this);
					controlBar.onPauseRequested();

					// A dialog is built only when none exists or the status changed, dismissing
					// the old one first; ERROR_MOBILE reported twice just shows the same dialog
					// again.
					if (dialog == null || newState != networkState) {
						if (dialog != null) {
							dialog.dismiss();
						}

						dialog = DialogUtils.createErrorDialog(this,
								StringResources.video_error_cellular_data_alert_title,
								StringResources.video_error_cellular_data_not_allowed,
								StringResources.OK, cellularListener, -1, null);

					}
					dialog.show();
					networkState = newState;

					break;

				case ERROR_WIFI:

					WifiErrorListener wifiListener = new WifiErrorListener(this);
					controlBar.onPauseRequested();

					if (dialog == null || newState != networkState) {
						if (dialog != null) {
							dialog.dismiss();
						}

						dialog = DialogUtils.createErrorDialog(this,
								StringResources.error_wifi_service_title,
								StringResources.error_wifi_service_message,
								StringResources.OK, wifiListener, -1, null);

					}
					dialog.show();

					networkState = newState;
					break;

				case WARNING:

					ContinueDataListener continueListener = new ContinueDataListener(
							this, controlBar);
					CancelDataListener cancelListener = new CancelDataListener(
							this);
					controlBar.onPauseRequested();

					if (dialog == null || newState != networkState) {
						if (dialog != null) {
							dialog.dismiss();
						}

						dialog = DialogUtils.createErrorDialog(this,
								StringResources.error_wifi_service_title,
								StringResources.video_error_cellular_data_warning,
								StringResources.warning_continue,
								continueListener, StringResources.cancel,
								cancelListener);
						// Unlike the other cases, WARNING shows only a newly built dialog, so a
						// repeated WARNING after Continue leaves the warning hidden.
						dialog.show();

					}

					networkState = newState;

					break;
				case NO:

					// The dismissed dialog stays in the field, but as networkState becomes NO the
					// next problem status builds a fresh one; playback is not resumed here.
					if (dialog != null) {
						dialog.dismiss();
					}

					networkState = newState;
					break;

				case NO_CONNECTION:

					NoConnectionDialogListener noConnectionListener = new NoConnectionDialogListener(
							this);
					controlBar.onPauseRequested();

					if (dialog == null || newState != networkState) {
						if (dialog != null) {
							dialog.dismiss();
						}

						dialog = DialogUtils.createErrorDialog(this,
								StringResources.error_wifi_service_title,
								StringResources.message_internet_required,
								StringResources.OK, noConnectionListener, -1,
								null);

					}

					dialog.show();
					networkState = newState;

					break;

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Enables the up arrow when there is an action bar, makes the window background transparent
	 * (color 0), and routes system UI visibility changes to SystemUiListener.
	 */
	protected void setupWindow(Intent intent) {

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		getWindow().getDecorView().setBackgroundColor(0);

		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new SystemUiListener(this));
	}

	protected void setActivityLayout() {
		setContentView(LayoutIds.activity_player);
	}

	@Override
	public void finish() {

		BasePlayerFragment playerFrag = getPlayerFragment();
		if (playerFrag != null) {
			// Every exit, including the home button and the dialogs' finish choices, closes the
			// player fragment through here before the activity finishes.
			playerFrag.closeWithResult();
		}

		super.finish();
	}

	@Override
	public void stopPlayback() {

		// Stopping is forwarded to the player fragment as a view click; with no fragment present
		// nothing happens.
		BasePlayerFragment playerFrag = getPlayerFragment();
		if (playerFrag != null) {
			playerFrag.notifyViewClicked();
		}
	}

	protected BasePlayerFragment getPlayerFragment() {
		return (BasePlayerFragment) getSupportFragmentManager().findFragmentById(ViewIds.playerFragment);
	}

	@Override
	public void onConnectivityChanged() {
		// ready is set first, so the network status at start is shown too.
		ready = true;
		updateDialogState();
	}

	/**
	 * Result of the authorisation check started in onCreate. The player fragment runs its own
	 * check, so nothing is done here.
	 */
	@Override
	public void onTokenStatus(boolean status) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		AppLog.logInfo("PlayerActivity#onCreate", "Player activity created.");
		super.onCreate(savedInstanceState);

		// All setup is skipped when PlaybackUtils reports an app restart, so no receiver is
		// registered; onDestroy's null check covers that case.
		if (!PlaybackUtils.checkAppRestart(this)) {
			// Window features must be requested before setContentView, which setActivityLayout
			// calls next.
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

			setActivityLayout();

			// Hardware volume keys adjust the media stream while this activity is in front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			setupWindow(getIntent());

			SmApplication.getInstance().registerCountryListener(this);

			IntentFilter filter = new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION);
			// The receiver gets this activity as its ConnectivityListener and is unregistered in
			// onDestroy.
			connectivityReceiver = new ConnectivityReceiver(this);
			registerReceiver(connectivityReceiver, filter);

			ready = false;
			
			AppLog.logInfoAlways("PlayerActivity", "Primetime Player API Version Description:" + Version.getDescription() + " App version: " + SmApplication.getInstance().getVersionName() + "-" + SmApplication.getInstance().getVersionCode());
			
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(ActionBarIds.actionbar_player, menu);
		return true;
	}

	@Override
	protected void onDestroy() {

		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}

		ready = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		PlayerControlBar controlBar = (PlayerControlBar) getSupportFragmentManager().findFragmentById(
				ViewIds.playerCtrlBarFragment);

		// Volume keys go to the control bar and are then still passed to the default handling,
		// like all other keys.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			controlBar.handleVolumeKey(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {

		// Stores the new intent so later getIntent() calls return it, then reapplies the window
		// setup.
		setIntent(intent);
		setupWindow(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = false;

		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			handled = true;
			break;
		default:

			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();

		/* OMNITURE -- Clear State */
		OmnitureTrackingHelper.clearTracking();
	}

	@Override
	protected void onResume() {
		
		AppLog.debug("PlayerActivityasdf", "onResume");

		updateDialogState();

		super.onResume();

		/* OMNITURE -- Restore State */
		OmnitureTrackingHelper.trackActivity(this);
	}
}
