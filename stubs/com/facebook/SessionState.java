/*
 * Stand-in for the Facebook SDK 3.x SessionState (the SDK is not served by Maven Central):
 * the states a stand-in Session passes through. No sign-in happens here.
 */
package com.facebook;

public enum SessionState {
    CREATED,
    CLOSED
}
