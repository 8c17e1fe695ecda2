/*
 * Supplies the pages of an app tour to the AppTourActivity base: a page count, an image resource
 * and an inflated view for each position. The intent extra "showWelcomeMsg" decides whether a
 * welcome page sits at index 0. Without it, each requested position is shifted up by one, so the
 * welcome entries of the three parallel id arrays are skipped. The welcome page is centered. Every
 * other page is pinned to the bottom: right-aligned on tablets, centered otherwise, with a margin
 * taken from a dimension resource.
 */
package com.lorvozo.smtemplateapptween.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smtemplateapptween.DimensionResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.IntegerIds;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;
import com.lorvozo.templateapp.activity.AppTourActivity;
import com.lorvozo.templateapp.view.TextViewEx;

public class SMTweenAppTourActivity extends AppTourActivity {
	
	/**
	 * Phone placement for tour pages: ALIGN_PARENT_BOTTOM plus CENTER_IN_PARENT, with a bottom
	 * margin of app_tour_popup_margin pixels. The page is inflated with no parent, so these params
	 * are the only layout params it gets.
	 */
	private void setBottomCenterLayout(View page) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		
		layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(DimensionResources.app_tour_popup_margin));
		page.setLayoutParams(layoutParams);
	}
	
	private void setCenterLayout(View page) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		page.setLayoutParams(layoutParams);
	}
	
	/**
	 * Tablet placement: the bottom-right corner, inset by the same popup margin on both the right
	 * and the bottom.
	 */
	private void setBottomRightLayout(View page) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);		
		layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(DimensionResources.app_tour_popup_margin), getResources()
				.getDimensionPixelSize(DimensionResources.app_tour_popup_margin));
		page.setLayoutParams(layoutParams);
	}

	/**
	 * The title, header and message arrays are parallel and indexed by the shifted position. Index
	 * 0 is the welcome page and indexes 1 to 4 are the four tour pages, so all three must keep
	 * five entries to match getPageCount.
	 */
	private int[] getTitleIds() {
		return new int[] {
			DrawableResources.apptour_welcome,
			DrawableResources.apptour_home,
			DrawableResources.apptour_show,
			DrawableResources.apptour_episode, 
			DrawableResources.apptour_parental};
	}
	
	private int[] getHeaderIds() {
		return new int[] {				
				StringResourceIds.app_tour_welcome_header,
				StringResourceIds.app_tour_header_home,
				StringResourceIds.app_tour_header_show,
				StringResourceIds.app_tour_header_episode, 
				StringResourceIds.app_tour_header_parental};
	}
	
	/**
	 * Entry 0 is 0 because pos 0 always takes the welcome branch of getPageView, which never reads
	 * a message id.
	 */
	private int[] getMessageIds() {
		return new int[] {
			0,
			StringResourceIds.app_tour_message_home,
			StringResourceIds.app_tour_message_show,
			StringResourceIds.app_tour_message_episode, 
			StringResourceIds.app_tour_message_parental	};
	}

	@Override
	public int getPageCount() {

		// Returns 5 with the welcome page and 4 without it; with 4, positions 0 to 3 map to array
		// indexes 1 to 4.
		return !isWelcomeScreen() ? 4 : 5;
	}

	@Override
	public int getImageResId(int position) {
		// Example: without the welcome page, position 0 reads index 1, the home image.
		int pos = !isWelcomeScreen() ? position + 1 : position;
		return getTitleIds()[pos];
	}

	@Override
	public View getPageView(int position) {
		int pos;
		if (!isWelcomeScreen()) 
		{
			pos = position + 1;
			Log.d("", "== " + position);
			// Position is raised as well, so the page label counts from 1: position 0 shows "Tour
			// 1 of 4". With the welcome page, the non-welcome positions are already 1 to 4, so the
			// labels match either way.
			position += 1;
		}
		else 
			pos = position;
			
		
		View page;
		// pos is 0 only when the welcome page is enabled and position is 0.
		if (pos == 0) {
			page = View.inflate(this, LayoutIds.app_tour_welcome_popup, null);

			TextView header = (TextView) page.findViewById(ViewIds.app_tour_popup_title);
			header.setText(getResources().getString(getHeaderIds()[pos]));
			TypefaceHelper.applyTitleFont(this, header);
			
			TextView title1 = (TextView) page.findViewById(ViewIds.app_tour_popup_title1);
			title1.setText(getResources().getString(StringResourceIds.app_tour_welcome_line1));

			TextView title2 = (TextView) page.findViewById(ViewIds.app_tour_popup_title2);
			title2.setText(getResources().getString(StringResourceIds.app_tour_welcome_line2));


			setCenterLayout(page);

		} else {
			page = View.inflate(this, LayoutIds.app_tour_popup, null);

			TextView header = (TextView) page.findViewById(ViewIds.app_tour_popup_title);
			header.setText(getResources().getString(getHeaderIds()[pos]));
			TypefaceHelper.applyTitleFont(this, header);
			
			TextView message = (TextView) page.findViewById(ViewIds.app_tour_popup_message);
			message.setText(getResources().getString(getMessageIds()[pos]));

			// The page-number view is optional in the layout; when it is absent, no label is set.
			TextViewEx pageNumber = (TextViewEx) page.findViewById(ViewIds.app_tour_popup_page_number);
			if(pageNumber != null)
			{
				pageNumber.setText("Tour " + position + " of 4");
				Log.d("", "== " + position);
			}
			// Placement depends on the application's isTablet flag, not on the current screen
			// size.
			if (((SmApplication) getApplication()).isTablet()) {
				setBottomRightLayout(page);
			} else {
				setBottomCenterLayout(page);
			}
		}
		return page;
	}

	@Override
	public boolean isWelcomeScreen() {
		// Defaults to false when the extra is absent, so a tour started without it has four pages.
		return getIntent().getBooleanExtra("showWelcomeMsg", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation comes from an integer resource and is applied after the base onCreate
		// has run.
		setRequestedOrientation(getResources().getInteger(IntegerIds.default_orientation));
	}	
}
