/*
 * Stand-in for the Facebook SDK 3.x UiLifecycleHelper (the SDK is not served by Maven Central):
 * follows its activity's life cycle with a local Session and keeps the share calls handed to it
 * until the activity is destroyed. It does no sign-in and no network work.
 */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

import java.util.ArrayList;
import java.util.List;

public class UiLifecycleHelper {

    private static final String KEY_PENDING = "com.facebook.UiLifecycleHelper.pendingCallIds";

    private final Session.StatusCallback callback;
    private Session session;
    private final List<FacebookDialog.PendingCall> pendingCalls = new ArrayList<FacebookDialog.PendingCall>();

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        session = new Session(callback);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        ArrayList<String> ids = new ArrayList<String>();
        for (FacebookDialog.PendingCall call : pendingCalls) {
            ids.add(call.getCallId());
        }
        outState.putStringArrayList(KEY_PENDING, ids);
    }

    public void onDestroy() {
        pendingCalls.clear();
        if (session != null) {
            session.setState(SessionState.CLOSED);
        }
    }

    /** Keeps a share call started by FacebookDialog.present() until the activity ends. */
    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        if (pendingCall != null) {
            pendingCalls.add(pendingCall);
        }
    }
}
