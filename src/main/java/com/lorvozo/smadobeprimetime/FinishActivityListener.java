/*
 * Finishes the fragment's host activity, then cancels the dialog; the fragment must still be
 * attached so getActivity() is non-null.
 */
package com.lorvozo.smadobeprimetime;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
   final BasePlayerFragment fragment;
	
	FinishActivityListener(BasePlayerFragment f) {
		fragment = f;			
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		fragment.getActivity().finish();
        dialog.cancel();
     }

}
