package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.EpisodesCallback;

public class EpisodesLoadCallback extends LoadStepBase implements EpisodesCallback  {


	public EpisodesLoadCallback(UpdateFlags flags) {
		super(flags);
	}

	/**
	 * Called when the request for the episode data completes (or errors out).
	 * On success the featured data is loaded next, otherwise init error 5 is reported.
	 *
	 * @param success whether the episodes were fetched
	 */
	@Override
	public void onComplete(boolean success) {
		AppLog.debug("SMControllerDataLoader", "episodeFetchComplete");
		// Only success marks the step done. After error 5, a later run fetches the episodes again
		// instead of skipping ahead.
		if (success) {
			completed = true;
			flags.onEpisodesFetched();
		} else {
			flags.onInitError(5);
		}
	}

}
