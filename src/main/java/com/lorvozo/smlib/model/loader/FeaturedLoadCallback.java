package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.cache.FeaturedCallback;

public class FeaturedLoadCallback extends LoadStepBase implements FeaturedCallback  {


	public FeaturedLoadCallback(UpdateFlags flags) {
		super(flags);
	}

	/**
	 * Called when the request for the featured data completes (or errors out).
	 * On failure init error 6 is reported.
	 *
	 * @param success whether the featured data was fetched
	 */
	@Override
	public void onComplete(boolean success) {
		if (success) {
			completed = true;
			flags.onFeaturedFetched();
		} else {
			// Cleared on failure so checkReadyToFinish keeps waiting and the next run fetches
			// featured data again.
			completed = false;
			flags.onInitError(6);
		}
	}

}
