/*
 * Applies control bar commands to the fragment's player. Until the fragment's isPlaying flag is
 * set, only the latest command and its arguments are kept as pending, each replacing the one
 * before; after that, play, pause and seek act on the player and the analytics tracker, play
 * depending on the last known player status.
 */
package com.lorvozo.smadobeprimetime;

import com.lorvozo.smlib.cache.AppLog;

class PlayerControlBarListener implements PlayerEventListener {
	final BasePlayerFragment fragment;
	
	PlayerControlBarListener(BasePlayerFragment f) {
		fragment = f;
	}

	@Override
	public void onPlayerEvent(PlaybackAction action, PlayerEvent args) {
		
		AppLog.logInfo(fragment.logTag + "::PlayerControlBar.ControlBarEventListener#handleEvent()",
				"Player control bar event: " + action.getLabel());
		
		if (!fragment.isPlaying) {
			AppLog.logInfo(fragment.logTag + "::PlayerControlBar.ControlBarEventListener#handleEvent()",
					"Player is not prepapred. Ignoring and saving last command: " + action.getLabel());
			
			fragment.pendingCommand = action;
			fragment.pendingArgs = args;
			
		} else {

			switch (action) {

			case PLAY:
				
				// Play starts the player from any idle, paused or suspended status; from COMPLETE
				// it rewinds to 0 and moves the bar to 0 without calling play.
				switch (fragment.lastKnownStatus) {
				
				case INITIALIZED:
				case PREPARED:
				case READY:
				case PAUSED:
				case SUSPENDED:

					AppLog.logInfo(fragment.logTag + "::PlayerControlBar.ControlBarEventListener#handleEvent()", "Starting playback.");
					fragment.player.play();
					
					break;
					
				case COMPLETE:
					
					fragment.player.seek(0L);
					fragment.controlBar.updatePosition(0L);
					break;	
					
				default:
					
					AppLog.debug(fragment.logTag + "::PlayerControlBar.ControlBarEventListener#handleEvent()", "Ignoring play event due to current player state: " + fragment.lastKnownStatus);
					break;
				}

				// The arguments must be a PlaybackRequest; its primary flag decides whether
				// analytics records a resume, even when the play itself was ignored.
				PlaybackRequest playReq = (PlaybackRequest) args;
				
				if (playReq.getPrimary()) {
					fragment.analytics.onResume();
				}
				
				break;
			case PAUSE:

				AppLog.logInfo(fragment.logTag + "::PlayerControlBar.ControlBarEventListener#handleEvent()", "Pausing the player instance.");
				PlaybackRequest pauseReq = (PlaybackRequest) args;
				// The request's secondary flag sets qosReady, and its primary flag again gates the
				// analytics call.
				fragment.qosReady = pauseReq.getSecondary();
				fragment.player.pause();
				
				if (pauseReq.getPrimary()) {
					fragment.analytics.onPause();
				}
				
				break;
				
			case SEEK:

				SeekEvent seekArgs = (SeekEvent) args;
				long pos = seekArgs.getPosition();
				// The target is also stored as startPosition, and qosReady is set after the seek.
				fragment.startPosition = pos;
				fragment.player.seek(pos);
				fragment.qosReady = true;
				
				break;
				
			case STOP:

				break;
				
			default:
				
				AppLog.logWarning(fragment.logTag + "#handleEvent()", "Unknown event: " + action.getLabel());
				break;
			}
		}
	}
}
