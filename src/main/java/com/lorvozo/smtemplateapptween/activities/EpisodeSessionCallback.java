/*
 * Facebook session callback for the episode activity; its call method has an empty body, so
 * session state changes cause nothing here.
 */
package com.lorvozo.smtemplateapptween.activities;

import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Facebook listener.
 */
class EpisodeSessionCallback implements Session.StatusCallback {
    final EpisodeActivity activity;

    EpisodeSessionCallback(EpisodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
    }
}
