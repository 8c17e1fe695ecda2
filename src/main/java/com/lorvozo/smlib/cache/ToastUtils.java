/*
 * Builds a short-duration toast centred on the screen with no offset; the caller still has to call
 * show() on it.
 */
package com.lorvozo.smlib.cache;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static Toast makeCenteredToast(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
