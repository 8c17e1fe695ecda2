/*
 * Receives the authorization outcome that AuthResponseHandler reads from the response.
 */
package com.lorvozo.smlib.model;

public interface AuthorizeListener
{
	void onAuthorized(boolean result);
}
