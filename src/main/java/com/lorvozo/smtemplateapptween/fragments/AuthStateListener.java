/*
 * Handles the result of the authorization check started by SMTweenPlayerFragment.handleIntent:
 * when authorized it shows the fragment's authorizing text and fetches user info, otherwise it
 * logs out, passing the fragment as listener either way.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.view.View;

import com.lorvozo.smlib.model.TokenStatusListener;
import com.lorvozo.smlib.model.UserManager;

class AuthStateListener implements TokenStatusListener {
	final SMTweenPlayerFragment fragment;

	AuthStateListener(SMTweenPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTokenStatus(boolean authorized) {
		if (authorized) {
			fragment.authorizingText.setVisibility(View.VISIBLE);
			UserManager.getInstance().fetchUserInfo(fragment);
		} else {
			UserManager.getInstance().logout(fragment);
		}
	}
}
