/*
 * Callback interface reporting a single boolean token status.
 */
package com.lorvozo.smlib.model;

public interface TokenStatusListener
{
	void onTokenStatus(boolean status);
}
