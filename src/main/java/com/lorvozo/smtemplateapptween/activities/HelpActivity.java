/*
 * Hosts the help screen and serves as its HelpActions target. setUpContent adds a HelpFragment
 * under a fixed tag once, and the fragment's calls come back here to start the app tour or open
 * the FAQ activity.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.fragments.HelpActions;
import com.lorvozo.smtemplateapptween.fragments.HelpFragment;

public class HelpActivity extends BaseTweenActivity implements HelpActions {

	/**
	 * Passes false to startAppTour, whereas the first-run launch from the browse screen passes
	 * true.
	 */
	@Override
	public void startTour() {
		((TweenApp) getApplication()).startAppTour(this, false);
	}

	@Override
	protected void setUpContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.base_fragment_activity);
        // Checking the tag first avoids a second HelpFragment when the activity is recreated with
        // its fragments restored.
        if (getFragmentManager().findFragmentByTag("help_fragment_tag") == null) {
			HelpFragment helpFragment = new HelpFragment();
	        getFragmentManager().beginTransaction().add(ViewIds.fragment_container, helpFragment, "help_fragment_tag").commit();
        }
        getActionBar().setTitle(getString(StringResourceIds.help));
	}

	@Override
	public void showFaq() {
		startActivity(new Intent(HelpActivity.this, SMTweenFAQActivity.class));		
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The base menu is built first so the items removed below exist; removing an id that is
    	// absent or already removed has no effect.
    	super.onCreateOptionsMenu(menu);
        menu.removeItem(ViewIds.action_help);
        menu.removeItem(ViewIds.action_search);
        menu.removeItem(ViewIds.action_settings);
        menu.removeItem(ViewIds.action_search);
        menu.removeItem(ViewIds.action_about);
        menu.removeItem(ViewIds.action_feedback);
        menu.removeItem(ViewIds.action_help);
        menu.removeItem(ViewIds.action_login);
    	return true;
    }
}
