package com.lorvozo.smlib.model.loader;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.model.TokenStatusListener;

public class TokenLoadCallback extends LoadStepBase implements TokenStatusListener {

	// Flag of whether a token has been obtained
	boolean authorized = false;

	public TokenLoadCallback(UpdateFlags flags) {
		super(flags);
	}

	/**
	 * Called with the result of an authorization request.
	 *
	 * @param success whether authorization succeeded
	 */
	@Override
	public void onTokenStatus(boolean success) {
		AppLog.debug("SMControllerDataLoader", "onAuthorizedComplete");
		// Any result completes this step. Only authorized records the outcome, so a failed
		// authorization does not hold startup back.
		authorized = success;
		completed = true;
		flags.onAuthorized();
	}

}
