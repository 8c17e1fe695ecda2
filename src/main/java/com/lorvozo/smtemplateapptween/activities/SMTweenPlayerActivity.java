/*
 * Full-screen video player that adds Facebook sharing to PlayerActivity. The share menu item
 * records a tracking event and shows a ShareChooserDialog. Through ShareCallback, the dialog
 * either has a ready intent started or calls shareLink, which builds a caption from a string
 * resource and posts the link through a FacebookDialog. The UiLifecycleHelper created in onCreate
 * is forwarded the pause, resume and destroy callbacks so it can follow pending dialog calls.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.lorvozo.smadobeprimetime.PlayerActivity;
import com.lorvozo.smtemplateapptween.MenuIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.dialog.ShareCallback;
import com.lorvozo.smtemplateapptween.dialog.ShareChooserDialog;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;

public class SMTweenPlayerActivity extends PlayerActivity implements ShareCallback {

	/**
	 * Created in onCreate. The lifecycle methods and shareToFacebook all use it, so they depend on
	 * onCreate having run first.
	 */
	private UiLifecycleHelper lifecycleHelper;
	private ShareChooserDialog shareDialog;

	@Override
	public String getShowName() {
		return getIntent().getStringExtra("show_title");
	}

	public void shareToFacebook(Activity hostActivity, String icanwatch, String link) {

		// The picture is attached only when there is a thumbnail URL. Otherwise the share has only
		// the link and caption.
		String imageUrl = getIntent().getStringExtra("thumbnail_url");
		FacebookDialog dialog = null;
		if (!TextUtils.isEmpty(imageUrl))
			dialog = new FacebookDialog.ShareDialogBuilder(hostActivity).setLink(link).setCaption(icanwatch)
					.setPicture(imageUrl).build();
		else
			dialog = new FacebookDialog.ShareDialogBuilder(hostActivity).setLink(link).setCaption(icanwatch).build();

		// present() launches the dialog, and the returned pending call is handed to the helper so
		// its result can be matched later.
		lifecycleHelper.trackPendingDialogCall(dialog.present());
		Log.d("EpisodeActivity", "Launch Facebook app");
	}

	@Override
	public void shareLink(String title, String link) {
		// The i_am_watching format receives the show name, the episode title and the link, in that
		// order.
		String icanwatch = getString(StringResourceIds.i_am_watching, getShowName(), title, link);
		shareToFacebook(this, icanwatch, link);
	}

	@Override
	public void launchIntent(Intent shareIntent) {
		startActivity(shareIntent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// OR-ing keeps the window's existing flags while adding fullscreen.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);

		ActionBar ab = getActionBar();
		ab.setDisplayShowHomeEnabled(true);
		ab.setTitle("");
		shareDialog = ((TweenApp) getApplication()).createShareChooserDialogFragment();

		lifecycleHelper = new UiLifecycleHelper(this, new PlayerSessionCallback(this));
		// The action bar is configured and then hidden.
		ab.hide();
		// The helper receives the saved state so it can restore pending calls after recreation.
		lifecycleHelper.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(MenuIds.video_menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		lifecycleHelper.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// super runs first for every item, but its result is ignored and true is always returned.
		super.onOptionsItemSelected(item);
		int itemId = item.getItemId();
		if (itemId == ViewIds.action_share) {
			TrackingFacade.trackEvent62();

			FragmentManager fm = getFragmentManager();
			shareDialog.show(fm, shareDialog.getClass().getName());
			
		} 
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		lifecycleHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleHelper.onResume();
	}
}
