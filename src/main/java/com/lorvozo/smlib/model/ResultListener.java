/*
 * Callback interface carrying a single boolean outcome.
 */
package com.lorvozo.smlib.model;

public interface ResultListener
{
	void onResult(boolean result);
}
