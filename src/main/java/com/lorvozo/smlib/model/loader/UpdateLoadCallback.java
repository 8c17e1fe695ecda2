package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.config.UpdateCallback;
import com.lorvozo.smlib.config.UpdateConfig;

public class UpdateLoadCallback extends LoadStepBase implements UpdateCallback {

	public UpdateLoadCallback(UpdateFlags flags) {
		super(flags);
	}


	/**
	 * Called when the request for the update data completes (or errors out).
	 * A force update message reports init error 2, a suggest update message init error 3.
	 *
	 * @param success whether the update data was fetched
	 */
	@Override
	public void onUpdateComplete(boolean success) {
		AppLog.debug("SMControllerDataLoader", "updateFetchCompleted");
		// only handled while the startup flow is running
		if (flags.state != 1)
			return;
		if (success && flags.app != null) {
			// check for update message
			UpdateConfig update = flags.app.getUpdateConfig();
			if (update != null) {
				String forceUpdate = update.getForceUpdateMessage();
				String suggestUpdate = update.getSuggestUpdateMessage();
				if (forceUpdate != null && !forceUpdate.isEmpty()) {
					AppLog.logInfo("SMControllerDataLoader", "Force Update");
					// While this static flag is set, tryFinishInit goes no further than the config
					// and update steps.
					UpdateFlags.updateRequired = true;
					flags.onInitError(2, forceUpdate);
				}
				else if (suggestUpdate != null && !suggestUpdate.isEmpty()) {
					AppLog.logInfo("SMControllerDataLoader", "Suggest Update");
					UpdateFlags.updateRequired = true;
					// A suggested update counts as done, unlike a forced one. onInitError then
					// sets state to 0, so the check below skips tryFinishInit.
					completed = true;
					flags.onInitError(3, suggestUpdate);
				}
			}
		}
		// Checked again because onInitError above resets state to 0. A failed fetch leaves state
		// at 1, so it still completes the step here.
		if (flags.state == 1) {
			completed = true;
			flags.tryFinishInit();
		}
	}

}
