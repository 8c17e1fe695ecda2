package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.config.ConfigCallback;

/**
 * One startup step. A failed fetch leaves completed false, so the next startFetch requests the
 * shared configuration again.
 */
public class ConfigLoadCallback extends LoadStepBase implements ConfigCallback {

	public ConfigLoadCallback(UpdateFlags flags) {
		super(flags);
	}

	/**
	 * Called when the request for the shared configuration data completes (or errors out).
	 * On success the startup flow proceeds, otherwise init error 1 is reported.
	 *
	 * @param success whether the configuration was fetched
	 */
	@Override
	public void onConfigLoaded(boolean success) {
		AppLog.debug("SMControllerDataLoader", "configFetchCompleted");
		if (success) {
			completed = true;
			// Runs only on success, so cacheStaticUrls always sees a fetched configuration.
			flags.proceedAfterSetup();
		} else {
			flags.onInitError(1);
		}
	}


}
