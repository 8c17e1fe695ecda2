/*
 * Shows the about screen: setUpContent loads the shared fragment-host layout, adds an
 * AboutFragment under a fixed tag unless one already exists, then sets the action bar title and
 * window background colour.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;

import com.lorvozo.smtemplateapptween.ColorResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.AboutFragment;

public class AboutActivity extends BaseTweenActivity {

	@Override
	protected void setUpContent(Bundle savedInstanceState) {
    	setContentView(LayoutIds.base_fragment_activity);
    	// The tag lookup stops a fragment restored after recreation from being added a second
    	// time.
    	if (getFragmentManager().findFragmentByTag("about_fragment_tag") == null) {
   			AboutFragment aboutFragment = new AboutFragment();
    		getFragmentManager().beginTransaction().add(ViewIds.fragment_container, aboutFragment, "about_fragment_tag").commit();
    	}
    	getActionBar().setTitle(getString(StringResourceIds.about));
    	getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorResources.about_background)));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Skips super.onCreateOptionsMenu, unlike the sibling activities, so the menu the base
    	// class builds there is not added.
    	return true;
    }
}
