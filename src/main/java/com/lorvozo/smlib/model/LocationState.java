/*
 * States the location handler reports; INIT triggers no listener callback.
 */
package com.lorvozo.smlib.model;

public enum LocationState {

    SEARCHING_TIMEOUT,  ALLOWED_COUNTRY,        WRONG_COUNTRY,   INIT
}
