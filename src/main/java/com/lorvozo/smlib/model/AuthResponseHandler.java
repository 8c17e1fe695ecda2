/*
 * Turns an authorization response into a boolean for an AuthorizeListener, and stores any status
 * message on the UserManager. The listener is held through a WeakReference, so a listener that has
 * been garbage-collected is skipped with an error log rather than kept alive.
 */
package com.lorvozo.smlib.model;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

class AuthResponseHandler implements ConfigResponseListener
{
	WeakReference listenerRef;

	final UserManager manager;

	AuthResponseHandler(final UserManager manager, final AuthorizeListener listener)
	{
		this.manager = manager;
		listenerRef = new WeakReference(listener);
	}

	@Override
	public void onResponse(final String val)
	{
		// Stays false if the JSON fails to parse before the flag is read or lacks the checked key,
		// so the listener is still called, with false.
		boolean authorized = false;

		try
		{
			final JSONObject jsonObj = new JSONObject(val);
			if (jsonObj.has("IsAuthorized"))
			{
				authorized = jsonObj.getBoolean("IsAuthenticated");

				if (jsonObj.has("Status"))
				{
					final JSONObject jsonStatus = jsonObj.getJSONObject("Status");
					// The null fallback stores null as the message when the status object has no
					// Message key.
					manager.setStatusMessage(jsonStatus.optString("Message", null));
				}
			}
		}
		catch (final Exception exp)
		{
			AppLog.logError("SMUserManager", "JSONException exception: " + exp.getMessage());
		}

		if (listenerRef != null)
		{
			final AuthorizeListener listener = (AuthorizeListener) listenerRef.get();
			if (listener != null)
			{
				listener.onAuthorized(authorized);
			}
			else
			{
				AppLog.logError("SMUserManager", "listener is null");
			}
		}
		else
		{
			AppLog.logError("SMUserManager", "reference on listener is null");
		}

	}
}
