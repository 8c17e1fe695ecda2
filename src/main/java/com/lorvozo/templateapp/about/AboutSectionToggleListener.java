/*
 * Routes a click on the About title row to the fragment's toggleSections.
 */
package com.lorvozo.templateapp.about;

import android.view.View;

class AboutSectionToggleListener implements View.OnClickListener
{
	final AboutDialogFragment fragment;

	AboutSectionToggleListener(AboutDialogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.toggleSections();
	}
}
