/*
 * Callback for code that wants to react to network connectivity changes.
 */
package com.lorvozo.templateapp.about;

public interface ConnectivityListener
{
	public void onConnectivityChanged();
}
