package com.lorvozo.templateapp.settings;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.about.FindMoreAppsClickListener;
import com.lorvozo.templateapp.webview.WebViewDialogPreference;

/**
 * A custom dialog preference for showing about section of the application.
 * <P>
 * Contains the code needed to make all the sections collapsible
 */
public class SMAboutDialogPreference extends WebViewDialogPreference {
	// //////////////////////////////////////////////////////////////////////////////
	// member variables

	/**
	 * About section layout, used to expand or collapse the layout
	 */
	private LinearLayout aboutSectionLayout = null;

	/**
	 * License agreement section layout, used to expand or collapse the entire
	 * layout for the license section
	 */
	private LinearLayout licenseSectionLayout = null;

	/**
	 * Image view for the arrow image for the about content
	 */
	private ImageView aboutToggle = null;

	/**
	 * Image view for the arrow image for the license agreement content
	 */
	private ImageView licenseToggle = null;

	/**
	 * View switcher for the about section
	 */
	private ViewSwitcher aboutSwitcher = null;

	/**
	 * View switcher for the license agreement section
	 */
	private ViewSwitcher licenseSwitcher = null;

	/**
	 * Handle to the activity
	 */
	Activity activity;

	// //////////////////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Pointer to context object
	 * @param attrs
	 *            Dialog preference attributes to use
	 */
	public SMAboutDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The preference must be inflated with an Activity context, or this cast throws. The
		// activity is passed to PlaybackUtils.openGooglePlay by RateAppListener.
		activity = (Activity) context;
	}

	/**
	 * Wraps the height of the layout
	 * 
	 * @param layout
	 *            Pointer to the layout object to wrap
	 */
	protected void wrapLayout(LinearLayout layout) {
		// collapse layout
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
				.getLayoutParams();
		// WRAP_CONTENT with weight 0 makes the collapsed section only as tall as its visible
		// children, leaving the rest of the height to the weighted section.
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.weight = 0;
		layout.setLayoutParams(params);
	}

	/**
	 * Collapses the about section
	 */
	protected void collapseAboutSection() {
		// point the toggle arrow to the right
		this.aboutToggle.setImageResource(DrawableResources.arrow_right);

		// hide the content of the about section
		this.aboutSwitcher.setVisibility(View.GONE);

		// set the layout height dynamically to fit content
		wrapLayout(this.aboutSectionLayout);
	}

	/**
	 * Fill up the layout height so all available height is used up by a layout
	 * 
	 * @param layout
	 *            Pointer to the layout object to fill up
	 */
	protected void fillLayout(LinearLayout layout) {
		// expand layout
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
				.getLayoutParams();
		// Height 0 with weight 1 makes this section take all the height left after the wrapped
		// section.
		params.height = 0;
		params.weight = 1;
		layout.setLayoutParams(params);
	}

	/**
	 * Expands the about section
	 */
	protected void expandAboutSection() {
		// point the toggle arrow down
		this.aboutToggle.setImageResource(DrawableResources.arrow_down);

		// show the content of the about section
		this.aboutSwitcher.setVisibility(View.VISIBLE);

		// set the layout height dynamically to fill up parent
		// and simulate an expand along with the toggle arrow
		fillLayout(this.aboutSectionLayout);
	}

	/**
	 * Collapses the license agreement section
	 */
	protected void collapseLicenseSection() {
		// point the toggle arrow to the right
		this.licenseToggle.setImageResource(DrawableResources.arrow_right);

		// hide the content of the license agreement section
		this.licenseSwitcher.setVisibility(View.GONE);

		// set the layout height dynamically to fit content
		wrapLayout(this.licenseSectionLayout);
	}

	/**
	 * Expands the license agreement section
	 */
	protected void expandLicenseSection() {
		// point the toggle arrow down
		this.licenseToggle.setImageResource(DrawableResources.arrow_down);

		// show the content of the license agreement section
		this.licenseSwitcher.setVisibility(View.VISIBLE);

		// set the layout height dynamically to fill up parent
		// and simulate an expand along with the toggle arrow
		fillLayout(this.licenseSectionLayout);
	}

	/**
	 * super is not called, so the base lookup of webview_switcher and webView never happens here.
	 * Both sections are set up below with the fixed keys "about" and "license_agreement", which
	 * must match the keys SettingsActivity2 downloads under. The dialog title is cleared on every
	 * bind.
	 */
	@Override
	public void onBindDialogView(View view) {
		// intercept so we get the toggle image views and register click handlers
		// for both controls

		// track about view
		OmnitureTrackingHelper.onRetry();

		// clear the dialog title
		setDialogTitle("");

		// save the dialog view
		this.dialogView = view;

		// setup the view switcher for About
		this.aboutSwitcher = (ViewSwitcher) this.dialogView
				.findViewById(ViewIds.about_webview_switcher);

		// set up web view control
		setupWebView(this.aboutSwitcher);

		// finally load the content of the web view for About section
		loadContent(this.aboutSwitcher, "about", this.url);

		// get toggle image and add click handler to expand or collapse
		// about section
		this.aboutToggle = (ImageView) view
				.findViewById(ViewIds.about_section_toggle);

		// save for later use what the about section layout is
		this.aboutSectionLayout = (LinearLayout) view
				.findViewById(ViewIds.about_section_layout);

		// set the click handler for the about section
		View aboutTitleLayout = view
				.findViewById(ViewIds.about_section_title_layout);
		// Clicking either title row calls toggleSections, so both rows swap the open section
		// rather than toggling only their own.
		aboutTitleLayout.setOnClickListener(new AboutSectionListener(this));

		// setup the view switcher for License Agreement
		this.licenseSwitcher = (ViewSwitcher) this.dialogView
				.findViewById(ViewIds.license_agreement_webview_switcher);

		// set up web view control
		setupWebView(this.licenseSwitcher);

		// finally load the content of the web view for License Agreement
		// section
		loadContent(this.licenseSwitcher, "license_agreement", this.url);

		// get toggle image and the layout of the license agreement section
		this.licenseToggle = (ImageView) view
				.findViewById(ViewIds.license_agreement_section_toggle);

		this.licenseSectionLayout = (LinearLayout) view
				.findViewById(ViewIds.license_agreement_section_layout);

		// set the click handler for the license agreement section
		View licenseTitleLayout = view
				.findViewById(ViewIds.license_agreement_section_title_layout);
		licenseTitleLayout.setOnClickListener(new LicenseSectionListener(this));

		// get rate this app and find more apps buttons and set click handlers
		View rateAppButton = view.findViewById(ViewIds.about_rate_this_app);
		// Both buttons must exist in the layout, because the lookups below are used without null
		// checks.
		rateAppButton.setOnClickListener(new RateAppListener(this));

		View findMoreAppButton = view.findViewById(ViewIds.about_find_more_apps);
		findMoreAppButton.setOnClickListener(new FindMoreAppsClickListener(this.activity));
	}

	/**
	 * Toggle the about and license sections between collapsed and expanded states
	 */
	protected void toggleSections() {
		// Only the about switcher's visibility is read. Anything other than VISIBLE, including
		// INVISIBLE, counts as collapsed, so the license section closes and the about section
		// opens.
		int visibility = this.aboutSwitcher.getVisibility();
		if (visibility == View.VISIBLE) {
			// about section is visible, collapse it then expand license section
			collapseAboutSection();
			expandLicenseSection();
		} else {
			// license section is visible, collapse it and expand about section
			collapseLicenseSection();
			expandAboutSection();
		}
	}
}
