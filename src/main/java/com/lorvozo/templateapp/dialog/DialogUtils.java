/*
 * Builds an alert dialog from the error_dialog layout, fills its title and message from string
 * resources, and adds positive and negative buttons only when both the text and the listener are
 * given. How the dialog can be cancelled depends on which buttons exist. A cancel goes through
 * DialogCancelListener, which turns it into a negative click, or else a positive click.
 */
package com.lorvozo.templateapp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

public class DialogUtils {

    public static Dialog createErrorDialog(final Context context, final int title, final int message, final int positiveButtonText,
                                           final DialogInterface.OnClickListener positiveButtonClickListener,
                                           final int negativeButtonText,
                                           final DialogInterface.OnClickListener negativeButtonClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is only added when its text resource is not -1
        // and its OnClickListener is not null

        boolean hasPositiveButton = positiveButtonText != -1 && positiveButtonClickListener != null;
        boolean hasNegativeButton = negativeButtonText != -1 && negativeButtonClickListener != null;

        if (hasPositiveButton) {

            builder.setPositiveButton(positiveButtonText, positiveButtonClickListener);
        }
        if (hasNegativeButton) {
            builder.setNegativeButton(negativeButtonText, negativeButtonClickListener);
        }
        // Cancelable only if some listener can react. For example, negative text -1 with a
        // non-null negative listener adds no button, but the dialog stays cancelable and a cancel
        // reaches that listener as a negative click.
        builder.setCancelable(hasPositiveButton || hasNegativeButton || negativeButtonClickListener != null);
        builder.setOnCancelListener(new DialogCancelListener(hasNegativeButton, negativeButtonClickListener, hasPositiveButton, positiveButtonClickListener));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.error_dialog, null);
        // A -1 resource leaves the title view's text as the layout defines it; the same applies to
        // the message below.
        if (title != -1) {
            TextView titleTv = (TextView) view.findViewById(ViewIds.title);
            titleTv.setText(title);
        }
        if (message != -1) {
            TextView messageTv = (TextView) view.findViewById(ViewIds.message);
            messageTv.setText(message);
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Outside touches cancel only when a negative button exists. A positive-only dialog is
        // still cancelable by the back key, and that cancel then fires the positive listener.
        dialog.setCanceledOnTouchOutside(hasNegativeButton);
        return dialog;

    }

}
