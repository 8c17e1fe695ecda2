/*
 * Handles a logout response: a non-empty response resets the UserManager's user info and
 * authenticated flag, then the weakly held LogoutListener is told the outcome.
 */
package com.lorvozo.smlib.model;

import java.lang.ref.WeakReference;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

class LogoutResponseHandler implements ConfigResponseListener
{
	WeakReference listenerRef;

	final UserManager manager;

	LogoutResponseHandler(final UserManager manager, final LogoutListener listener)
	{
		this.manager = manager;
		listenerRef = new WeakReference(listener);
	}

	@Override
	public void onResponse(final String val)
	{
		if (listenerRef != null)
		{
			// Any non-empty response counts as a successful logout and clears the cached user,
			// whether or not the listener is still there.
			final boolean loggedOut = (val != null) && !val.isEmpty();
			if (loggedOut)
			{
				manager.userInfo = new UserInfo();
				manager.isAuthenticated = false;
			}

			final LogoutListener listener = (LogoutListener) listenerRef.get();
			if (listener != null)
			{
				if (loggedOut)
				{
					AppLog.logInfo("SMUserManager", "Logged out");
				}
				listener.onLoggedOut(loggedOut);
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

		// Clearing the reference makes a second call find it null, so that call clears nothing and
		// only logs an error. loggingOut is reset on every path, so a later logout can start.
		listenerRef = null;

		// enable logout
		manager.loggingOut = false;
	}
}
