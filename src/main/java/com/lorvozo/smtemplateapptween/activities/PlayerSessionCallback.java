/*
 * Facebook session callback tied to the player activity; the call method's body is empty, so
 * status changes have no effect here.
 */
package com.lorvozo.smtemplateapptween.activities;

import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Facebook callback.
 */
class PlayerSessionCallback implements Session.StatusCallback {
    final SMTweenPlayerActivity activity;

    PlayerSessionCallback(SMTweenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override public void call(Session session, SessionState state, Exception exception) {
    }
}
