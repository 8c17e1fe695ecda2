package com.lorvozo.templateapp.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvozo.templateapp.activity.R;

/**
 * Opens the publisher's page of the store (string find_more_apps_url) with the activity stored
 * at onAttach.
 */
class FindMoreAppsClickListener implements View.OnClickListener
{
	final AboutDialogFragment fragment;

	FindMoreAppsClickListener(AboutDialogFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) 
	{
		String url = fragment.activity.getString(R.string.find_more_apps_url);
		fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
