/*
 * Receives whether LogoutResponseHandler got a non-empty logout response.
 */
package com.lorvozo.smlib.model;

public interface LogoutListener
{
	void onLoggedOut(boolean success);
}
