/*
 * Closes the About dialog when the Done button is clicked, by calling dismiss on it.
 */
package com.lorvozo.templateapp.about;

import android.view.View;

class AboutDoneClickListener implements View.OnClickListener
{
	final AboutDialogFragment fragment;

	AboutDoneClickListener(AboutDialogFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) 
	{
		fragment.dismiss();
	}
}
