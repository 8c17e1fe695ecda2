/*
 * Plays a stream only after an authorization check succeeds. handleIntent saves the SmilURL extra,
 * disables the controls and starts the check with an AuthStateListener, which passes this fragment
 * as listener to fetchUserInfo or logout. onTokenChecked hides the authorizing text and, when
 * authorized, fetches the stream for the saved URL; prepareMedia turns the controls back on.
 * context comes from onAttach and is used for the font and network checks.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorvozo.smadobeprimetime.BasePlayerFragment;
import com.lorvozo.smadobeprimetime.SMToddlerPlayerControlBar;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.LogoutListener;
import com.lorvozo.smlib.model.TokenCheckListener;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

public class SMTweenPlayerFragment extends BasePlayerFragment implements LogoutListener, TokenCheckListener {

	protected TextView authorizingText;
	/**
	 * Saved by handleIntent and passed to fetchStreamUrl once authorization succeeds.
	 */
	private String smilUrl;
	private Context context;

	@Override
	protected void findControlBar() {
		this.controlBar = (SMToddlerPlayerControlBar) getActivity().getSupportFragmentManager().findFragmentById(ViewIds.playerCtrlBarFragment);
	}

  @Override
	protected void initFromIntent(Intent intent) {
		authorizingText = (TextView) getActivity().findViewById(ViewIds.player_authorizing);
		// authorizingText must be looked up first, because showGeoBlockDialog applies the title
		// font to it.
		showGeoBlockDialog();
		super.initFromIntent(intent);
	}


	@Override
	public void onLoggedOut(boolean success) {
	}

	@Override
	protected void handleIntent(Intent intent) {

		smilUrl = intent.getStringExtra("SmilURL");
		// The controls stay disabled from the start of authorization until prepareMedia enables
		// them again.
		controlsEnabled = false;
		UserManager.getInstance().checkAuthorization(new AuthStateListener(SMTweenPlayerFragment.this));
	}

	@Override
	public void onTokenChecked(boolean authorized) {
		// Null-checked because findViewById returns null when the activity layout lacks the view.
		if (authorizingText != null) {
			authorizingText.setVisibility(View.GONE);
		}

		if (authorized) {
      fetchStreamUrl(smilUrl);
		} else {
			// A failed check only logs, and only when no network is available; nothing is retried
			// here.
			if (!Utility.isNetworkAvailable(context)) {
				Log.e("EpisodeActivity", "Token Refresh Failed");
			}
		}
		// Runs whether or not authorization succeeded.
		OmnitureTrackingHelper.onDownload();
	}

	@Override
	protected void prepareMedia() {
		super.prepareMedia();
		controlsEnabled = true;
	}

	public void showGeoBlockDialog()
	{
		// Only applies the title font to authorizingText, using the context stored in onAttach.
		TypefaceHelper.applyTitleFont(context, authorizingText);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}
}
