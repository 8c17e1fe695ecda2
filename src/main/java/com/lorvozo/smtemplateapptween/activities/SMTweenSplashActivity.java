/*
 * Splash screen that disables setup on the config manager after the base's creation work, then
 * names SMTweenLoginActivity as the next screen.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.content.Intent;
import android.os.Bundle;

import com.lorvozo.templateapp.activity.SplashActivity;

public class SMTweenSplashActivity extends SplashActivity {

	@Override
	protected void onCreateOriented(Bundle savedInstanceState) {

		super.onCreateOriented(savedInstanceState);

		// Runs after super, so it overrides any setup setting made during the base's creation.
		configManager.setSetupEnabled(false);

	}

	@Override
	protected Intent getNextIntent() {
		return new Intent(this, SMTweenLoginActivity.class);
	}

}
