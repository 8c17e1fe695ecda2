/*
 * Handles a PIN create or update response: when UserManager judges it a success, the profile id is
 * passed to setPin, and the listener always gets the result.
 */
package com.lorvozo.smlib.model;

import android.util.Log;

import com.lorvozo.smlib.model.task.ConfigResponseListener;

class PinCreateHandler implements ConfigResponseListener
{
	final UserManager manager;

	private final String profileId;

	private final PinListener resultListener;

	PinCreateHandler(final UserManager manager, final String profileId,
			final PinListener listener)
	{
		this.manager = manager;

		this.profileId = profileId;
		resultListener = listener;
	}

	@Override
	public void onResponse(final String val)
	{
		Log.d("SMUserManager", "Create/Update Pin Response: " + val);
		final boolean result = manager.isLoginSuccessResponse(val);
		if (result)
		{
			manager.setPin(profileId);
		}

		// Called without a null check, so the listener must be non-null.
		resultListener.onPinResult(result);
	}
}
