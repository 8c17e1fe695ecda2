/*
 * Told by TokenRefreshRequest whether a non-empty platform token came back.
 */
package com.lorvozo.smlib.model;

public interface TokenCheckListener
{
	void onTokenChecked(boolean result);
}
