/*
 * Counterpart of the cancel listener: any click on the attached view finishes the error activity
 * with an OK result.
 */
package com.lorvozo.templateapp.activity;

import android.app.Activity;
import android.view.View;

/** small utility class handle click */
class OkClickListener implements View.OnClickListener
{
	final SMTwoButtonsErrorActivity activity;

	OkClickListener(SMTwoButtonsErrorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
