/*
 * An offline test, plus a way to drop the registered check.
 */
package com.lorvozo.templateapp.about;

public interface NetworkCheck {

	boolean isOffline();

	void clearNetworkCheck();

}
