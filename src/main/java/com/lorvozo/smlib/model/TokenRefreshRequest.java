/*
 * Fetch task for a token refresh. When the data arrives it reads PlatformToken from the JSON,
 * stores and persists a changed token on the UserManager's user info, and reports through the
 * TokenCheckListener whether a token came back. When no token comes back, the UserManager shows
 * the token error from the response.
 */
package com.lorvozo.smlib.model;

import org.json.JSONObject;

import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.task.ConfigFetchTask;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

class TokenRefreshRequest extends ConfigFetchTask
{
	final UserManager manager;
	private final TokenCheckListener refreshListener;

	TokenRefreshRequest(final UserManager manager, final String url,
			final ConfigResponseListener listener, final TokenCheckListener refreshListener)
	{
		super(url, listener);
		this.manager = manager;
		this.refreshListener = refreshListener;
	}

	@Override
	protected void onDataReceived(final byte[] result)
	{
		// Empty or missing data only logs; refreshListener gets no call on this path or when
		// parsing throws.
		if ((result == null) || (result.length == 0))
		{
			AppLog.debug("SMUserManager", "token refresh check ....result: " + result);
		}
		else
		{
			try
			{
				final JSONObject jsonObj = new JSONObject(new String(result));

				// The isNull check catches a JSON null, which optString would otherwise return as
				// the text "null".
				final String newToken = jsonObj.isNull("PlatformToken") ? null
						: jsonObj.optString("PlatformToken", null);
				if ((newToken != null) && (newToken.length() > 0))
				{
					// Preferences are saved only when the token changed, so an unchanged token
					// causes no write.
					if (!newToken.equals(manager.userInfo.getPlatformToken()))
					{
						manager.userInfo.setPlatformToken(newToken);
						manager.savePreferenceInfo();
					}

					refreshListener.onTokenChecked(true);

					AppLog.debug("SMUserManager", "token refresh check refreshed successfully!");
				}
				else
				{
					refreshListener.onTokenChecked(false);
					manager.showTokenError(jsonObj);
				}
			}
			catch (final Exception e)
			{
				// A parse failure shows an alert with the localized exception message appended.
				Utility.showAlertDialog(null,
						SmApplication.getInstance().getString(StringIds.generic_token_error)
								+ " :" + e.getLocalizedMessage(), null);
			}
		}
	}
}
