/*
 * Shows the episodes of one series in a swipeable pager and plays, shares and tracks them. The
 * series comes from the "seriesname" extra, and the starting page comes from matching the
 * "epindex" extra against each episode's video id. Play requests go through playEpisode, which
 * stores the episode in currentEpisode, sends unauthorised users to login and otherwise checks the
 * network before startPlayback. Results from login, the cellular path and the player arrive in
 * onActivityResult and act on that same field. Lifecycle calls are forwarded to the Facebook
 * UiLifecycleHelper, and a connectivity receiver registered at setup lets onConnectivityChanged
 * close the "internet required" alert.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.model.PlaybackHistoryManager;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.IntegerIds;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.MenuIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.SeriesPagerAdapter;
import com.lorvozo.smtemplateapptween.dialog.AlertDialogFragment;
import com.lorvozo.smtemplateapptween.dialog.ShareCallback;
import com.lorvozo.smtemplateapptween.dialog.ShareChooserDialog;
import com.lorvozo.smtemplateapptween.fragments.EpisodeActions;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;
import com.lorvozo.templateapp.about.ConnectivityListener;
import com.lorvozo.templateapp.about.ConnectivityReceiver;
import com.lorvozo.templateapp.about.PlaybackUtils;

import java.util.ArrayList;

public class EpisodeActivity extends BaseTweenActivity implements ShareCallback, EpisodeActions, ConnectivityListener {
	
    private UiLifecycleHelper facebookHelper;
    private ShareChooserDialog shareDialog;
    SeriesPagerAdapter episodeAdapter;
    private ViewPager pager;
    private PlaybackHistoryManager watchHistory;
    private SMEpisode currentEpisode;
    private boolean isPaused = false;
    AlertDialogFragment errorDialog;
    private BroadcastReceiver connectivityReceiver;    

    @Override
    protected void setUpContent(Bundle savedInstanceState) {
    	setContentView(LayoutIds.episode_activity);
        // The adapter is built from getSeriesId(), the same "seriesname" extra that also serves as
        // the show name and the landscape title.
        episodeAdapter = new SeriesPagerAdapter(getFragmentManager(), getSeriesId());
     	pager = (ViewPager) findViewById(ViewIds.episode_fragment_container);
     	pager.setAdapter(episodeAdapter);
        // findEpisodeIndex returns -1 when no episode's video id equals the "epindex" extra, and
        // that value is passed on as is.
        pager.setCurrentItem(findEpisodeIndex(getIntent().getStringExtra("epindex")));
        pager.setOnPageChangeListener(new EpisodePageListener(this));
    	// The index is computed again to fetch the same episode for page and channel tracking,
    	// which happens only when the session holds that episode.
    	SMEpisode ep = SmApplication.getInstance().getSessionInfo().getEpisode(getSeriesId(), findEpisodeIndex(getIntent().getStringExtra("epindex")));
		if (ep != null) {
			TrackingFacade.trackPage(getSeriesId() + "/" + ep.getTitle());
			TrackingFacade.trackChannel(ep.getTitle());
		}
    	// The series name becomes the title only when the configured default orientation is sensor
    	// landscape; otherwise the title is left empty.
    	boolean isLandscape = (getResources().getInteger(IntegerIds.default_orientation) == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    	if (isLandscape) {
    		getActionBar().setTitle(getIntent().getStringExtra("seriesname"));
    	} else {
        	getActionBar().setTitle("");
    	}
    	watchHistory = PlaybackHistoryManager.getInstance();

        shareDialog = ((TweenApp) getApplication()).createShareChooserDialogFragment();
		
            // Restore the SMEpisode field
            if (savedInstanceState != null) {
                    // Restores the episode saved in onSaveInstanceState, so a result arriving
                    // after recreation still refers to the episode that was being played.
                    this.currentEpisode = (SMEpisode)savedInstanceState.getParcelable("episode");
            }
		
            // The helper gets onCreate with the saved state here, before the onResume, onPause,
            // onSaveInstanceState and onDestroy forwards further down.
            facebookHelper = new UiLifecycleHelper(this, new EpisodeSessionCallback(this));
            facebookHelper.onCreate(savedInstanceState);
            
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            connectivityReceiver = new ConnectivityReceiver(this);
            // Paired with the unregisterReceiver call in onDestroy, which runs only when this
            // field was set.
            registerReceiver(connectivityReceiver, filter);
    }
	
    @Override
    public void onLoggedOut(boolean loggedOut) {
    	super.onLoggedOut(true);
        // After logout each pager fragment refreshes its watch state, with the loop bounded by the
        // adapter's fragment count.
        int count = episodeAdapter.getFragmentCount();
        for (int i = 0; i < count; i++) {
        	episodeAdapter.getFragmentByIndex(i).refreshWatchVisibility();
        }
    }
    
    @Override
    public void showAllEpisodes() {
    	// With the "showeps" extra true the activity just finishes and returns to whatever started
    	// it; otherwise the series screen is opened for the current series.
    	if (getIntent().getBooleanExtra("showeps", false)) {
    		finish();
    	} else {
        	Navigator.openSeries(EpisodeActivity.this, getSeriesId());
    	}
    }

    /**
     * Linear search over the session's episodes for the show. For example, video ids "x","y","z"
     * with id "y" give 1, and an id not in the list gives -1. A null id never matches, because
     * equals is called on each episode's id.
     */
    private int findEpisodeIndex(String id) {
        String mSeriesName = getShowName();
        ArrayList<SMEpisode> episodes = SmApplication.getInstance().getSessionInfo().getEpisodesForSeries(mSeriesName);    
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getVideoId().equals(id)) {
                return i;
            }
        }        
        return -1;
    }

    /**
     * Plays currentEpisode, not the ep argument. It does so only while that field is set, the
     * activity is not paused and PlaybackUtils.checkLocationServices passes; otherwise the request
     * is dropped without notice. Synchronized on the activity instance.
     */
    protected synchronized void startPlayback(SMEpisode ep) {
		if (currentEpisode != null && !isPaused && PlaybackUtils.checkLocationServices()) {
		    PlaybackUtils.playEpisodeWithPin(currentEpisode, EpisodeActivity.this);
		}
    }

    @Override
    public String getSeriesId() {
		return getIntent().getStringExtra("seriesname");
    }
	
    /**
     * Request code 896 ties the login result to the first branch of onActivityResult, which
     * replays currentEpisode if the user is now authorised.
     */
    private void startLogin() {
	    Intent intent = new Intent(EpisodeActivity.this, SMTweenLoginActivity.class);
	    intent.putExtra("requestCode", 896);
	    startActivityForResult(intent, 896);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Branch order matters: request 896 is checked first, then result code 4 for any other
	// request, then request 1 from the player.
	if (requestCode == 896) {
	    UserManager userManager = UserManager.getInstance();
	    if (userManager != null && userManager.isAuthorized()) {
		this.isPaused = false;
		playEpisode(currentEpisode);
	    }
    	} else if (resultCode == 4) {
    	    PlaybackUtils.playEpisodeOnCellular(currentEpisode, this);
        } else if (requestCode == 1) {
        	if (data != null) {
        		int duration = data.getIntExtra("videoDuration", 0);
        		// A missing or zero duration leaves the history untouched.
        		if (duration > 0) {
            		int playbackPosition = data.getIntExtra("videoPlaybackPosition", 0);
            		// An episode already in history is always updated; a new one is added only at
            		// position 10000 or more. For example, position 3000 on an unlisted episode
            		// resets it to 0/0 and removes it, while 3000 on a listed episode is saved.
            		if (watchHistory.contains(currentEpisode) || playbackPosition >= 10000) {
                		currentEpisode.setWatchedSeconds(playbackPosition);
                		currentEpisode.setDurationSeconds(duration);            			
            			watchHistory.addToHistory(currentEpisode);
            		} else {
                		currentEpisode.setWatchedSeconds(0);
                		currentEpisode.setDurationSeconds(0);            			
            			watchHistory.removeFromHistory(currentEpisode);
            		}
        		}
        	}
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
		// Removes the search item from the base menu, then inflates the menu whose share item
		// onOptionsItemSelected handles.
		menu.removeItem(ViewIds.action_search);
		getMenuInflater().inflate(MenuIds.episode_activity_menu, menu);
	
	    return true;
    }
    
     @Override
     protected void onSaveInstanceState(Bundle outState) {
	 super.onSaveInstanceState(outState);
	 // Pairs with the restore in setUpContent; currentEpisode may be null here.
	 outState.putParcelable("episode", this.currentEpisode);
	 facebookHelper.onSaveInstanceState(outState);
     }
     
     @Override
     public void onPause() {
	 super.onPause();
	 facebookHelper.onPause();
	 // isPaused makes startPlayback ignore requests until onResume clears it; the share chooser is
	 // dismissed only if it is currently added.
	 isPaused = true;
	 if (shareDialog.isAdded()) {
	     shareDialog.dismiss();
	 }
     }
     
     @Override
     public void onResume() {
	 super.onResume();
	 facebookHelper.onResume();
	 isPaused =  false;
     }
     
     @Override
     public void onDestroy() {
	 super.onDestroy();
	 if (facebookHelper != null) {
	     facebookHelper.onDestroy();
	 }
	 if (connectivityReceiver != null) {
	     unregisterReceiver(connectivityReceiver);
	 }
     }
     
     @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	 // Super runs first for the shared items, and this method reports every item as handled.
	 super.onOptionsItemSelected(item);
	 if (item.getItemId() == ViewIds.action_share) {
	    TrackingFacade.trackEvent62();
	 	FragmentManager fm = getFragmentManager();
	 	shareDialog.show(fm, shareDialog.getClass().getName());
	 }
         return true;
    }
     
     public void shareOnFacebook(Activity activity, String message, String link) {
         // The pager's current page is used as the episode index, so the shared picture belongs to
         // the episode on screen. Without such an episode the share carries only the link and
         // caption.
         SMEpisode episode = SmApplication.getInstance().getSessionInfo().getEpisode(getSeriesId(), pager.getCurrentItem());
         FacebookDialog shareDialog;
         if(episode != null) {
        	 shareDialog = new FacebookDialog.ShareDialogBuilder(activity).setLink(link).setCaption(message).setPicture(episode.getThumbnailUrl()).build();
         } else {
        	 shareDialog = new FacebookDialog.ShareDialogBuilder(activity).setLink(link).setCaption(message).build();
         }
         // Track the callback for the share dialog for app call tracking
         facebookHelper.trackPendingDialogCall(shareDialog.present());
         Log.d("EpisodeActivity", "Launch Facebook app");
     }
     
     @Override
     public void launchIntent(Intent intent) {
         startActivity(intent);
     }
     
     @Override
     public String getShowName() {
    	 return getIntent().getStringExtra("seriesname");
     }

     @Override
     public void shareLink(String episodeName, String url) {
         // The caption is formatted from the i_am_watching string with show name, episode name and
         // url, and the url is passed again as the share link.
         String message = getString(StringResourceIds.i_am_watching, getShowName() , episodeName, url);
         shareOnFacebook(this, message, url);
     }

	@Override
	public void playEpisode(SMEpisode ep) {
		// currentEpisode is set before the authorisation check, so the login result and the
		// result-code-4 path can still reach this episode.
		currentEpisode = ep;
		UserManager userManager = UserManager.getInstance();
		if (userManager != null && userManager.isAuthorized()) {
			checkNetworkAndPlay(ep);
		} else {
		    startLogin();
		}
	}
	
	/**
	 * No active connection shows the internet-required alert. Connected but not on Wi-Fi shows a
	 * Wi-Fi-required alert when "wifiOnlySwitch" is true, its default. Otherwise, when
	 * "cellularAlertSwitch" is true (default), it shows a continue warning whose OK action is an
	 * EpisodeLoadRunnable, and else it plays. On Wi-Fi it plays directly.
	 */
	private void checkNetworkAndPlay(final SMEpisode ep) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo nwInfo = connMgr.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) {
			if (wifi == null || !wifi.isConnected()) {
				if (preferences.getBoolean("wifiOnlySwitch", true)) {
					AlertDialogFragment dialog = ((TweenApp) getApplication()).createAlertDialogFragment();
					dialog.show(getFragmentManager(), dialog.getClass().getName());
					dialog.setTitle(getString(StringResourceIds.error_wifi_service_title));
					dialog.setMessage(getString(StringResourceIds.wifi_connection_required));
					dialog.hideCancel();
				} else {
					if (preferences.getBoolean("cellularAlertSwitch", true)) {
						AlertDialogFragment dialog = ((TweenApp) getApplication()).createAlertDialogFragment();
						dialog.setOkAction(new EpisodeLoadRunnable(this, ep));
						dialog.show(getFragmentManager(), dialog.getClass().getName());
						dialog.setTitle(getString(StringResourceIds.error_wifi_service_title));
						dialog.setOkText(getString(StringResourceIds.warning_continue));
						dialog.setMessage(getString(StringResourceIds.cellular_connection_warning));
					} else {
						startPlayback(ep);
					}
				}
			} else {
				startPlayback(ep);
			}
		} else {
			// Unlike the other alerts, this one is kept in a field, so onConnectivityChanged can
			// dismiss it once a network returns.
			errorDialog = ((TweenApp) getApplication()).createAlertDialogFragment();
			FragmentManager fm = getFragmentManager();
			errorDialog.show(fm, errorDialog.getClass().getName());
			errorDialog.setTitle(getString(StringResourceIds.title_internet_required));
			errorDialog.setMessage(getString(StringResourceIds.message_internet_required));
			errorDialog.hideCancel();
		}
	}

	/**
	 * Called by the connectivity receiver on every network change. Once a network is connected
	 * again, a showing "internet required" alert is closed.
	 */
	@Override
	public void onConnectivityChanged() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = connMgr.getActiveNetworkInfo();
		// isResumed keeps a dialog that is not showing from being dismissed, and nothing happens
		// while still offline.
		if (errorDialog != null && errorDialog.isResumed() && nwInfo != null && nwInfo.isConnected()) {
			errorDialog.dismiss();
		}
	}

}
