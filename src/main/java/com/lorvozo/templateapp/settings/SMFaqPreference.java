package com.lorvozo.templateapp.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.webview.WebViewPreference;

/**
 * Preference for FAQ page. A special preference is defined because the title
 * differs between tablet and phone.
 */
public class SMFaqPreference extends WebViewPreference {
	// //////////////////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Constructor for faq preference
	 * 
	 * @param context
	 *            Pointer to the context object
	 * @param attrs
	 *            Attributes
	 */
	public SMFaqPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// set title depending on whether app is displayed on a tablet
		// or on a phone
		Resources res = context.getResources();

		// Runs after super, so this replaces any title given in the XML. This string is the title
		// WebViewActivity receives.
		SmApplication app = SmApplication.getInstance();
		if (app.isTablet()) {
			// use the longer title on tablet
			this.title = res.getString(StringResources.settings_help_faq);
		} else {
			// use the shorter title on phone
			this.title = res.getString(StringResources.settings_help_faq_short);
		}
	}

	/**
	 * The click is tracked before the activity starts, on every click.
	 */
	@Override
	public void onClick() {
		// add omniture tracker
		OmnitureTrackingHelper.onRefresh();
		
		// display the faq content
		super.onClick();
	}
}
