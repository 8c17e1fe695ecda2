/*
 * Receives the success flag from the PIN response handlers.
 */
package com.lorvozo.smlib.model;

public interface PinListener
{
	void onPinResult(boolean result);
}
