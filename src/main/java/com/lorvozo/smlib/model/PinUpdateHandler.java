/*
 * Handles a PIN update response: on success it records the profile id through setPin and the new
 * PIN through setTvRating. The listener is always called with the result.
 */
package com.lorvozo.smlib.model;

import android.util.Log;

import com.lorvozo.smlib.model.task.ConfigResponseListener;

class PinUpdateHandler implements ConfigResponseListener
{
	final UserManager manager;

	private final String profileId;

	private final PinListener resultListener;

	private final String pin;

	PinUpdateHandler(final UserManager manager, final String profileId,
			final String pin, final PinListener listener)
	{
		this.manager = manager;

		this.profileId = profileId;
		this.pin = pin;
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
			manager.setTvRating(pin);
		}

		// Also called on failure, when the UserManager is left unchanged.
		resultListener.onPinResult(result);
	}
}
