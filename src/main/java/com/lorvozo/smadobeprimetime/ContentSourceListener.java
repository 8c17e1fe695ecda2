/*
 * Adapts metrics callbacks to the player fragment. A refresh request resets the player, and a
 * source error is shown as an error dialog.
 */
package com.lorvozo.smadobeprimetime;

import com.lorvozo.smadobeprimetime.metrics.MetricsListener;
import com.lorvozo.smadobeprimetime.playback.PlaybackErrorCodes;
import com.lorvozo.smlib.cache.AppLog;

class ContentSourceListener implements MetricsListener {
	final BasePlayerFragment fragment;
	
	ContentSourceListener(BasePlayerFragment f) {
		fragment = f;
	}

	@Override
	public void refreshPlayer() {
		fragment.resetPlayer();		
	}

	@Override
	public void playSource(long contractID, long mosClearType, String sourceText) {

		try {
			// An empty text is replaced by a message looked up from the contract and type codes in
			// the app's resources.
			if (sourceText.isEmpty()) {
				sourceText = PlaybackErrorCodes.resolveMessage(contractID, mosClearType, fragment.getActivity().getPackageName(), fragment.getActivity()
						.getResources());
			}
			fragment.showErrorDialog(sourceText, false);
		} catch (Exception ex) {
			
			// Any exception from the lookup or the dialog is only logged with its message.
			AppLog.debug(fragment.logTag, ex.getMessage());
		}
	}
}
