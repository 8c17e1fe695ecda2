/*
 * Closes the given two-button error activity with a canceled result whenever the attached view is
 * clicked.
 */
package com.lorvozo.templateapp.activity;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final SMTwoButtonsErrorActivity activity;

	CancelClickListener(SMTwoButtonsErrorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
