/*
 * Applies a profile response to the UserManager, then reports to an optional PinListener whether
 * it counts as a successful login.
 */
package com.lorvozo.smlib.model;

import com.lorvozo.smlib.model.task.ConfigResponseListener;

class PinResponseHandler implements ConfigResponseListener
{
	final UserManager manager;

	private final PinListener resultListener;

	PinResponseHandler(final UserManager manager, final PinListener listener)
	{
		this.manager = manager;
		resultListener = listener;
	}

	@Override
	public void onResponse(final String val)
	{
		// The profile is applied before the success check and whatever its outcome.
		manager.applyUserProfileJson(val);

		if (resultListener != null)
		{
			resultListener.onPinResult(manager.isLoginSuccessResponse(val));
		}
	}
}
