/*
 * Click listener that ignores every click, for buttons that need a listener but no action.
 */
package com.lorvozo.templateapp.about;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//Nothing to do
	}

}
