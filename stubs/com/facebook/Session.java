/*
 * Stand-in for the Facebook SDK 3.x Session (the SDK is not served by Maven Central): holds a
 * state and tells its StatusCallback when the state changes. It never signs in or talks to the
 * network.
 */
package com.facebook;

public class Session {

    /** Told of each change of a session's state. */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private SessionState state = SessionState.CREATED;
    private final StatusCallback callback;

    Session(StatusCallback callback) {
        this.callback = callback;
    }

    void setState(SessionState newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        if (callback != null) {
            callback.call(this, state, null);
        }
    }
}
