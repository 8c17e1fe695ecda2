/*
 * Handles a PIN save response: on success the PIN goes to setMovieTvRating when isCreate is true
 * and to setTvRating otherwise. The listener is called with the result either way.
 */
package com.lorvozo.smlib.model;

import android.util.Log;

import com.lorvozo.smlib.model.task.ConfigResponseListener;

class PinSaveHandler implements ConfigResponseListener
{
	final UserManager manager;

	/**
	 * Chooses which UserManager setter receives the PIN on success.
	 */
	private final boolean isCreate;

	private final PinListener resultListener;

	private final String pin;

	PinSaveHandler(final UserManager manager, final boolean isCreate,
			final String pin, final PinListener listener)
	{
		this.manager = manager;

		this.isCreate = isCreate;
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
			if (isCreate)
			{
				manager.setMovieTvRating(pin);
			}
			else
			{
				manager.setTvRating(pin);
			}
		}

		resultListener.onPinResult(result);
	}
}
