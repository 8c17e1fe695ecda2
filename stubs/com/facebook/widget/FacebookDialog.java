/*
 * Stand-in for the Facebook SDK 3.x FacebookDialog (the SDK is not served by Maven Central):
 * a share is handed to the Facebook app (com.facebook.katana) as an ACTION_SEND Intent started
 * for result, carrying the caption, link and picture; nothing goes over the network.
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class FacebookDialog {

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String EXTRA_LINK = "com.facebook.extra.LINK";
    public static final String EXTRA_CAPTION = "com.facebook.extra.CAPTION";
    public static final String EXTRA_PICTURE = "com.facebook.extra.PICTURE";
    public static final int REQUEST_CODE = 0xface;

    /** What a share dialog must be able to do. */
    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    /** A share handed to the Facebook app and not yet answered. */
    public static class PendingCall {
        private final String callId = UUID.randomUUID().toString();
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public String getCallId() {
            return callId;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    /** Builds a dialog that shares a link with a caption and an optional picture. */
    public static class ShareDialogBuilder {
        private final Activity activity;
        private String link;
        private String caption;
        private String picture;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareDialogBuilder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, link, caption, picture);
        }
    }

    private final Activity activity;
    private final String link;
    private final String caption;
    private final String picture;

    FacebookDialog(Activity activity, String link, String caption, String picture) {
        this.activity = activity;
        this.link = link;
        this.caption = caption;
        this.picture = picture;
    }

    private static Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(FACEBOOK_PACKAGE);
        return intent;
    }

    /** True when the Facebook app is installed and takes a shared text. */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        return !context.getPackageManager().queryIntentActivities(shareIntent(), 0).isEmpty();
    }

    /** Starts the Facebook app with the share and returns the call to track. */
    public PendingCall present() {
        Intent intent = shareIntent();
        String text = caption == null ? link : (link == null ? caption : caption + " " + link);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(EXTRA_LINK, link);
        intent.putExtra(EXTRA_CAPTION, caption);
        if (picture != null) {
            intent.putExtra(EXTRA_PICTURE, picture);
        }
        PendingCall call = new PendingCall(REQUEST_CODE);
        activity.startActivityForResult(intent, call.getRequestCode());
        return call;
    }
}
