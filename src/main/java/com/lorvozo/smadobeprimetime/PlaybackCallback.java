/*
 * An "exception" key in the parsed map marks an error; otherwise "src" becomes the fragment's
 * media URL. Whether the player already has a current item decides between preparing new media and
 * resuming the existing one.
 */
package com.lorvozo.smadobeprimetime;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.SmilParseListener;
import com.lorvozo.smlib.model.GooglePlayServicesLocationHandler;
import com.lorvozo.smlib.model.task.ConcurrentTask;
import com.lorvozo.templateapp.about.ErrorDialogs;
import com.lorvozo.templateapp.activity.StringResources;

import java.util.HashMap;

/**
 * Handles the parsed playback result. On error it shows the concurrency
 * or generic error dialog; otherwise it stores the media source and
 * prepares or resumes playback.
 */
class PlaybackCallback implements SmilParseListener {
	
	final BasePlayerFragment fragment;
	
	PlaybackCallback(BasePlayerFragment f) {
		fragment = f;
	}
	
	@Override
	public void onParsed(HashMap map) {

		String exception = (String) map.get("exception");
		if (exception != null) {
			String title = (String) map.get("title");
			String message = (String) map.get("abstract");
			if (fragment.getActivity() != null) {
				// Concurrency errors are matched in either the exception or the title, so a
				// "title" entry must be present whenever the exception text lacks the marker.
				if (exception.contains("ConcurrencyLimitViolation") || title.contains("Concurrency Restriction")) {
					fragment.showErrorDialog(fragment.getActivity().getString(StringResources.video_error_concurrency_limit_exceed), false);
				} else {
					ErrorDialogs.startErrorActivity(fragment.getActivity(), title, message, SmApplication.getInstance().getString(StringResources.OK),
							-1, true);
				}
			}
			else {
				AppLog.debug(fragment.logTag, "Error at null activity...   tite: " + title + ",  message" + message );
			}
		} else {

			AppLog.debug(fragment.logTag + "At PlayerFragemnt: ", map.toString());
			
			fragment.mediaUrl = (String) map.get("src");
			
			// A lock task is built only when both lock keys are present; otherwise any earlier
			// mediaRequest is kept.
			if (map.get("lockSequenceToken") != null && map.get("lockId") != null) {
				fragment.mediaRequest = new ConcurrentTask(map);
			}
			
			// Only a player with no current item prepares media; a null player or one already
			// holding an item takes the resume branch.
			if (fragment.player != null && fragment.player.getCurrentItem() == null) {
				
				GooglePlayServicesLocationHandler locationHandler = GooglePlayServicesLocationHandler.getInstance();
				
				// Preparation is skipped when the location handler reports a wrong country.
				if (!locationHandler.isWrongCountry() && fragment.player != null) {
					fragment.prepareMedia();
				}
				
			} else {

				// On resume, the lock task (new or earlier) starts, then the seek position is
				// posted.
				if (fragment.mediaRequest != null) {
					fragment.mediaRequest.start();
				}
				
				fragment.postSeekUpdate();
				
				if (fragment.controlBar != null) {
					// An interrupted ad resumes through a play request; otherwise controls are
					// shown unless an ad is playing.
					if (fragment.shouldResumeAd()) {
						fragment.controlBar.onPlayRequested();
					} else if (!fragment.adPlaying) {
						fragment.controlBar.showControls();
					}
				}
			}
			
			// Controls are enabled after every successful parse, whichever branch ran.
			fragment.controlsEnabled = true;
		}
	}

}
