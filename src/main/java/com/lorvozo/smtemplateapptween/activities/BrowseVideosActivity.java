package com.lorvozo.smtemplateapptween.activities;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.lorvozo.smadobeprimetime.playback.PlaybackErrorCodes;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.CrittercismUtil;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.PreferenceStore;
import com.lorvozo.smlib.model.PinListener;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.TweenApp;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.adapters.ItemCallback;
import com.lorvozo.smtemplateapptween.adapters.TabsPagerAdapter;
import com.lorvozo.smtemplateapptween.helpers.Navigator;
import com.lorvozo.smtemplateapptween.views.CurvedTabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * BrowseVideosActivity:
 *   Backing activity for Browse Videos fragment.
 */
public class BrowseVideosActivity extends BaseTweenActivity implements ActionBar.TabListener, ItemCallback {
    ViewPager pager; 
    private TabsPagerAdapter pagerAdapter;
    protected CurvedTabIndicator tabIndicator;
    private TextView featuredTab;
    private TextView allVideosTab;
    private TextView allShowsTab;
    private ProgressDialog refreshDialog;
   
    /**
     * selectTab(tabPos)
     * 	Utility to enable selected UI state on active tab.
     * @param tabPos - index of selected tab
     */
    void selectTab(int tabPos) {
  	featuredTab.setSelected(false);
	allShowsTab.setSelected(false);
	allVideosTab.setSelected(false);
	if(tabPos==0) {
	    featuredTab.setSelected(true);
	} else if(tabPos==1) {
	    allShowsTab.setSelected(true);
	} else if(tabPos==2){
	    allVideosTab.setSelected(true);
	}
    }

    /**
     * createTab(Actionbar bar, String title, String tabTag, boolean isSelected), -> View
     * 	Creates and inits tab item.
     * @param actionBar - Actionbar UI
     * @param title - Textview Tab Title label
     * @param tabTag - Text tag
     * @param isSelected - selected flag
     * @return - View of the new Tab
     */
    protected View createTab(ActionBar actionBar, String title,
	    String tabTag, boolean isSelected) {
	
	// The tag is a plain label; the tab's position comes from the order of addTab calls.
	ActionBar.Tab newTab = actionBar.newTab().setText(title).setTabListener(this).setTag(tabTag);

	TextView tab = (TextView) LayoutInflater.from(BrowseVideosActivity.this).
				   inflate(LayoutIds.actionbar_tab_layout, null);
	tab.setText(title);
	actionBar.addTab(newTab);
	newTab.setCustomView(tab);
	// Selecting the tab fires onTabSelected, which moves the pager, so pager must already be set
	// up.
	newTab.getCustomView().setSelected(isSelected);
	if (isSelected) {
		actionBar.selectTab(newTab);
	}
	return tab;
    }

    /* ItemCallback */
            @Override
	public void onRefresh() {
	    pager.setCurrentItem(1); //Show the All Shows tab
	}

    /**
     * setupTabs(ActionBar actionbar) -> void:
     * 	  Creates and adds tabs to actionbar for use with tablet activity layout.
     *    Expects pager initialization prior to call.
     * 
     * @param mActionbar - Actionbar UI
     */
    protected void setupTabs(ActionBar mActionbar) {
        // The indicator may be absent from the layout; every use is null-checked.
        tabIndicator = (CurvedTabIndicator)findViewById(ViewIds.curved_tab_indicator);
	mActionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	List<View> tabs = new ArrayList<View>();
	// Creation order fixes positions 0, 1 and 2. onTabSelected passes these straight to the pager,
	// so they must match the adapter's page order.
	tabs.add(createTab(mActionbar, getResources().getString(StringResourceIds.featured), "feature", true));
	tabs.add(createTab(mActionbar, getResources().getString(StringResourceIds.all_shows), "allshows", false));
	tabs.add(createTab(mActionbar, getResources().getString(StringResourceIds.all_videos), "allvideos", false));
		
	//Set Icon	
	mActionbar.setIcon(DrawableResources.actionbar_logos_dark);
	mActionbar.setDisplayShowHomeEnabled(true);
		
	if(tabIndicator!=null){
	    tabIndicator.setTabs(tabs);
	}
    }

    /**  
     * setUpContent(Bundle data)  -> void:
     *    Based on device configuration loads appropriate initialized ViewPager.
     *    If running on a tablet, initializes tabs for Actionbar;
     *    And, attaches an OnPage Change listener for updating the selected state of tab displays.
     * 
     */
    @Override
    protected void setUpContent(Bundle data) {
	// The cast picks the PinListener overload; passing null means no result is awaited here.
	UserManager.getInstance().searchProfile((PinListener)null);
	getActionBar().setDisplayHomeAsUpEnabled(false);
	getActionBar().setHomeButtonEnabled(false);
		
	//Layout Config
	setContentView(LayoutIds.browse_video_activity);
	CrittercismUtil.refreshSession();
	// The adapter and pager must exist before the tabs are built. The tablet path selects the
	// first tab immediately, which calls pager.setCurrentItem.
	pagerAdapter = new TabsPagerAdapter(getFragmentManager());
	pager = (ViewPager)findViewById(ViewIds.browse_video_container);
	pager.setAdapter(pagerAdapter);
	  
	//ActionBar && Context creation
	ActionBar mActionbar = getActionBar(); 			
	mActionbar.setTitle("");
	refreshDialog = new ProgressDialog(this);
	refreshDialog.setTitle("Refreshing");
	refreshDialog.setMessage("Please Wait...");
	refreshDialog.setCancelable(false);
		
	//Device Layout Config
	boolean isTablet = ((SmApplication) getApplication()).isTabletLayout();	
	// Phones use the in-layout text views as tabs; tablets use action bar navigation tabs.
	if (!isTablet) {
	    featuredTab = (TextView)findViewById(ViewIds.browse_video_tab_featured);
	    featuredTab.setVisibility(View.VISIBLE); 
	    allShowsTab = (TextView)findViewById(ViewIds.browse_video_tab_all_shows);
	    allShowsTab.setVisibility(View.VISIBLE);
	    allVideosTab = (TextView)findViewById(ViewIds.browse_video_tab_all_videos);
	    allVideosTab.setVisibility(View.VISIBLE);
	    featuredTab.setOnClickListener(new BrowseVideosFirstTabListener(this));
	    allShowsTab.setOnClickListener(new BrowseVideosSecondTabListener(this));
	    allVideosTab.setOnClickListener(new BrowseVideosThirdTabListener(this));
	    selectTab(0); //Set First Tab Selected
	} else {
	    setupTabs(mActionbar);	
	}
		
	// Set for both layouts, after the tabs, so swipes keep the tab display in step.
	pager.setOnPageChangeListener(new BrowseVideosPageListener(this));
		
	//Display AppTour If first Run
	if(!PreferenceStore.getBoolean("APP_TOUR_VIEWED", false)){
	    // The flag is stored before the tour starts, so the tour shows only once even if it is
	    // left early.
	    PreferenceStore.putBoolean("APP_TOUR_VIEWED", true);	
	    ((TweenApp) getApplication()).startAppTour(BrowseVideosActivity.this, true);	
	}
		
	PlaybackErrorCodes.initialize(getApplicationContext());	
    }

    @Override
    public void onEpisodeSelected(SMEpisode episode) {
	playEpisode2(episode);
    }

    @Override
    public void onSeriesSelected(Series series) {
	showSeries(series);
    }

    @Override
    public void onSearchSubmitted(String query) {
	// The query is treated as a URI. startActivity throws ActivityNotFoundException when no app
	// handles it.
	Intent initiateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(query));
	startActivity(initiateIntent);
    }

    @Override
    public void onDismiss() {
	pager.setCurrentItem(2); //Show the All Videos tab
    }
    
    @Override 
    public void onBackPressed(){
	// Back asks for confirmation instead of finishing directly.
	Navigator.confirmExit(BrowseVideosActivity.this);		
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	// Runs after super.onCreateOptionsMenu so the base menu, including searchMenuItem, is already
	// built.
	searchMenuItem.setOnActionExpandListener(new BrowseVideosSearchExpandListener(this));
	
	return true;
    }
	
    @Override
    public void onResume(){
	super.onResume();
	// Each resume resets tracking and starts a fresh session.
	OmnitureTrackingHelper.clearTracking();
	OmnitureTrackingHelper.startSession();
    }
    
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {}

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
	//Select Updated Tab
	pager.setCurrentItem(tab.getPosition());
	if(tabIndicator!=null){
	    tabIndicator.setSelected(tab.getPosition());
	}
    }
	
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {}
}
