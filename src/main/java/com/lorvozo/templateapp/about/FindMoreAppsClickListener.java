package com.lorvozo.templateapp.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvozo.templateapp.activity.R;

/**
 * Click handler of the "find more apps" buttons (About screen, About dialog, About preference):
 * opens the publisher's page of the store (string find_more_apps_url).
 */
public class FindMoreAppsClickListener implements View.OnClickListener
{
	private final Activity activity;

	public FindMoreAppsClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String url = activity.getString(R.string.find_more_apps_url);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
