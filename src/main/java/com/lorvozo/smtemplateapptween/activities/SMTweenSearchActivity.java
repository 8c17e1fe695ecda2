/*
 * Search screen on SearchActivity that uses a SearchResultsAdapter from the app as its suggestions
 * adapter. The adapter is kept in searchAdapter2 so putSearchResultExtras can mark the result
 * intent with "viewMore". That happens when the base's position equals the adapter's max count, or
 * when a whole query was submitted. handleQuerySubmit records the query and closes the screen. The
 * options menu reuses the main menu without its search item, relabels the login item by
 * authorization state when opened, and routes item selections through Navigator.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.app.SearchableInfo;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.ToastUtils;
import com.lorvozo.smlib.model.LogoutListener;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.MenuIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.SearchResultsAdapter;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;
import com.lorvozo.templateapp.activity.SearchActivity;
import com.lorvozo.templateapp.search.SearchListAdapter;

public class SMTweenSearchActivity extends SearchActivity implements LogoutListener {

	/**
	 * Set in createSearchAdapter and null until the base calls that method.
	 */
	private SearchResultsAdapter searchAdapter2;

	View topSearchBar;

	/**
	 * Returns the application's ImageLoader, which is passed into the suggestions adapter.
	 */
	public com.android.volley.toolbox.ImageLoader getRequestQueue() {
		return ((SmApplication) getApplication()).getRequestQueue();
	}

	/**
	 * Set to true only by handleQuerySubmit and never reset in this class.
	 */
	private boolean searchSubmitted = false;

	@Override
	protected SearchListAdapter createSearchAdapter(SearchView searchView, SearchableInfo searchableInfo) {

		SearchResultsAdapter adapter = ((TweenApp) getApplication()).createSearchSuggestionsAdapter(this, searchView, getRequestQueue(), searchableInfo);
		this.searchAdapter2 = adapter;
		// The adapter gets a layout listener along with a SearchLayoutHeightProvider bound to this
		// activity.
		adapter.attachLayoutListener(this, new SearchLayoutHeightProvider(this));

		return adapter;
	}

	@Override
	protected void putSearchResultExtras(Intent searchIntent) {
		super.putSearchResultExtras(searchIntent);
		// Example: with a max count of 5, a selection at position 5 adds viewMore, and so does any
		// selection after a full submit.
		if (position == searchAdapter2.getMaxCount() || searchSubmitted)
			searchIntent.putExtra("viewMore", true);
	}

	@Override
	protected void onCreateOriented(Bundle savedInstanceState) {
		super.onCreateOriented(savedInstanceState);

		getActionBar().setTitle(getString(StringResourceIds.search));
		getActionBar().setDisplayHomeAsUpEnabled(true);

		SearchView searchEdit = (SearchView) findViewById(ViewIds.search_edit);

		topSearchBar = findViewById(ViewIds.top_search_bar);
		// The platform SearchView's inner text field is found by resolving the name
		// "android:id/search_src_text" at run time, then its text is made white.
		int searchTextViewId = searchEdit.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) searchEdit.findViewById(searchTextViewId);
		textView.setTextColor(Color.WHITE);

		View touchArea = findViewById(ViewIds.touch_area);
		// The touch area is optional in the layout.
		if (touchArea != null)
			touchArea.setOnClickListener(new SearchCloseClickListener(this));
	}

	@Override
	public void onLoggedOut(boolean success) {
		OmnitureTrackingHelper.onLogout();
		ToastUtils.makeCenteredToast(this, getString(StringResourceIds.toast_logout_complete)).show();
	}

	@Override
	protected boolean handleQuerySubmit(String query) {
		searchSubmitted = true;
		// The base query field is set before finish. Returning true tells the SearchView the
		// submit was handled.
		this.query = query;
		finish();
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuIds.main, menu);
		// The search item is removed from the reused main menu on this screen.
		menu.removeItem(ViewIds.action_search);
		return true;
	}	

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (menu != null) {
			MenuItem loginItem = menu.findItem(ViewIds.action_login);
			if (loginItem != null) {
				UserManager manager = UserManager.getInstance();
				if (manager != null) {
					// The label is refreshed on each menu open. If UserManager is null, the title
					// is left as it was.
					if (manager.isAuthorized())
						loginItem.setTitle(getString(StringResourceIds.menu_logout));
					else
						loginItem.setTitle(getString(StringResourceIds.menu_login));
				}
			}
		}
		TrackingFacade.trackEvent8();
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		} else if (itemId == ViewIds.action_settings) {
			Navigator.openSettings(this);

		} else if (itemId == ViewIds.action_about) {
			Navigator.openAbout(this);

		} else if (itemId == ViewIds.action_feedback) {
			Navigator.openFeedback(this);

		} else if (itemId == ViewIds.action_help) {
			Navigator.openHelp(this);
		} else if (itemId == ViewIds.action_login) {
			UserManager manager = UserManager.getInstance();
			if (manager != null) {
				// Authorized users get the info dialog; everyone else is sent to the login screen
				// with false.
				if (manager.isAuthorized()) {
					Navigator.showInfoDialog(this, this);
				} else
					Navigator.openLogin(this, false);
			}
		}

		return true;
	}
}
