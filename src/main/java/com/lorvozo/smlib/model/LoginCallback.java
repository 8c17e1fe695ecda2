/*
 * Completes a login request started by UserManager.startLogin. It parses the response into the
 * manager's session state and, when user info is present, stores the credentials used for the
 * attempt and saves them to preferences. It then tells the caller whether authorization succeeded
 * and clears the in-progress flag.
 */
package com.lorvozo.smlib.model;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

import java.lang.ref.WeakReference;

class LoginCallback implements ConfigResponseListener {
    final UserManager owner;
    private final String user;
    private final String password;
    private final String realm;
    /**
     * The listener is held weakly, so this callback does not keep it alive; if it has been
     * collected, the result is only logged.
     */
    WeakReference listenerRef;

    LoginCallback (UserManager owner, AuthorizeListener listener, String user, String password, String realm) {
        this.owner = owner;
        this.user = user;
        this.password = password;
        this.realm = realm;
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public void onResponse(String body) {
        // On a JSON parse error this leaves userInfo as it was, so the credentials below are still
        // recorded whenever that earlier object exists.
        UserManager.getInstance().updateLoginStatusFromJson(body);
        if (owner.userInfo != null) {
            owner.userInfo.setUser(user);
            owner.user = user;
            owner.password = password;
            owner.realm = realm;
            owner.savePreferenceInfo();
        }
        if (null != listenerRef) {
            AuthorizeListener listener = (AuthorizeListener) listenerRef.get();
            if (null != listener) {
                listener.onAuthorized(owner.isAuthorized);
            } else {
                AppLog.logError("SMUserManager", "listener is null");
            }
        } else {
            AppLog.logError("SMUserManager", "reference on listener is null");
        }
        // Cleared last, after the listener runs; until then UserManager.login ignores new calls.
        owner.loggingIn = false;
    }



}
