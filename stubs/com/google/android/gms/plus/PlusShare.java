/*
 * Stand-in for Google Play Services' PlusShare (not served by Maven Central): the Builder makes
 * an ACTION_SEND Intent for the Google+ app (com.google.android.apps.plus) carrying the text and
 * the content link.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    public static final String PLUS_PACKAGE = "com.google.android.apps.plus";

    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence text;
        private Uri contentUrl;

        public Builder(Activity activity) {
            intent.setPackage(PLUS_PACKAGE);
            intent.putExtra("com.google.android.apps.plus.CALLING_PACKAGE", activity.getPackageName());
        }

        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Intent getIntent() {
            if (text != null) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (contentUrl != null) {
                intent.putExtra("com.google.android.apps.plus.CONTENT_URL", contentUrl);
            }
            return intent;
        }
    }
}
