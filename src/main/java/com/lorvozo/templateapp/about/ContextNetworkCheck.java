package com.lorvozo.templateapp.about;

import android.content.Context;

import com.lorvozo.smlib.cache.Utility;

/**
 * Reports offline when the network is unavailable; clearing always nulls the static check in
 * ErrorDialogs, whichever check is registered there.
 */
class ContextNetworkCheck implements NetworkCheck {

	private final Context context;

	ContextNetworkCheck(Context context) {
		this.context = context;
	}

	@Override
	public boolean isOffline() {
		return !Utility.isNetworkAvailable(context);
	}

	@Override
	public void clearNetworkCheck() {
		ErrorDialogs.setNetworkCheck(null);
	}

}
