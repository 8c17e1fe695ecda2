package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.BooleanResultListener;

public class SeriesMetaLoadCallback extends LoadStepBase implements BooleanResultListener {


	public SeriesMetaLoadCallback(UpdateFlags flags) {
		super(flags);
	}

	/**
	 * Called when the request for the series metadata completes (or errors out).
	 * On success the episode data is loaded next, otherwise init error 4 is reported.
	 *
	 * @param success whether the series metadata was fetched
	 */
	@Override
	public void onResult(boolean success) {
		AppLog.debug("SMControllerDataLoader", "serieMetaDataFetchComplete");
		// Success chains into onSeriesFetched, which fetches episodes next. On error 4, completed
		// stays false, so a later run fetches the metadata again.
		if (success) {
			completed = true;
			flags.onSeriesFetched();
		}
		else
			flags.onInitError(4);
	}

}
