package com.lorvozo.smtemplateapptween.rest;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.lorvozo.smtemplateapptween.LayoutIds;

/**
 * Hosts a single SeriesListFragment over the browse video layout.
 */
public class DataTestActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.browse_video_activity);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Fragment fragment = new SeriesListFragment();
		// The list goes over the whole content area: browse_video_container is a ViewPager, which
		// lays out only its adapter's pages. No tag is given, so the fragment can only be found by
		// container id.
		fragmentTransaction.add(android.R.id.content, fragment, null);
		fragmentTransaction.commit();
	}
}
