/*
 * Processes the server's reply to an authorization check started by
 * UserManager.checkAuthorization. It reads the IsAuthorized flag, stores it on the manager and
 * passes it to the token listener. Registered authorization listeners are told only when the flag
 * changes.
 */
package com.lorvozo.smlib.model;

import com.lorvozo.smlib.StringIds;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.task.ConfigFetchTask;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

import org.json.JSONObject;

/**
 * A null or empty body, or one that cannot be read, reports false to the listener.
 */
class AuthCheckRequest extends ConfigFetchTask {
    final UserManager owner;
    private final TokenStatusListener listener;

    AuthCheckRequest(UserManager owner, String method, ConfigResponseListener callback, TokenStatusListener listener) {
        super(method, callback);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected void onDataReceived(byte[] body) {
        if (body == null || body.length == 0) {
            listener.onTokenStatus(false);
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(body));
            boolean authorized = json.getBoolean("IsAuthorized");
            // The old value is compared before setAuthorized runs below, so listeners fire only on
            // a real change; moving setAuthorized above this check would stop every notification.
            if (authorized != owner.isAuthorized) {
                owner.notifyAuthorizationListeners(authorized);
            }
            AppLog.debug("SMUserManager", "Authorization checked: authorized: " + authorized);
            owner.setAuthorized(authorized);
            listener.onTokenStatus(authorized);
            // A false result shows the server's status message. A true result restarts the window
            // that isAuthorizationExpired measures.
            if(!authorized){
                owner.showTokenError(json);
            }
            else{
                owner.updateAuthorizeDate();
            }

        } catch (Exception e) {
            listener.onTokenStatus(false);
            Utility.showAlertDialog(null,(SmApplication.getInstance().getString(StringIds.generic_token_error)) + " :" + e.getLocalizedMessage(), null);
        }
    }
}
