package com.lorvozo.smtemplateapptween.rest;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;

/**
 * Hosts a single SeriesListFragment inside the browse video layout.
 */
public class DataTestActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.browse_video_activity);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Fragment fragment = new SeriesListFragment();
		// The container id must exist in browse_video_activity, or the commit fails. No tag is
		// given, so the fragment can only be found by container id.
		fragmentTransaction.add(ViewIds.browse_video_container, fragment, null);
		fragmentTransaction.commit();
	}
}
