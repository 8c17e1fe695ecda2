/*
 * Receives the country verdict, one callback per dispatched state.
 */
package com.lorvozo.smlib.model;

public interface LocationStateListener {

    void onSearchingTimeout();

    void onAllowedCountry();

    void onWrongCountry();
}
