/*
 * Dialog button listener that cancels its dialog, whichever button was clicked.
 */
package com.lorvozo.smlib.cache;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
