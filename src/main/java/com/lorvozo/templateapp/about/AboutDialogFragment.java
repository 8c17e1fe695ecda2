/*
 * Shows an About dialog with two collapsible sections and buttons for done, rating the app and
 * finding more apps. Each section is a ViewSwitcher that holds a progress/status child and a web
 * view. onAttach fixes the dialog style, onCreateView binds the views, sizes the window and starts
 * loading both pages from the URLs in the shared config, and onStart dims what lies behind the
 * window. Small listener classes in this package call back into toggleSections, dismiss and
 * loadWebContent. Load results arrive through AboutWebViewClient for URLs, or, for cached files,
 * by polling the resource downloader through DelayedWebLoader.
 */
package com.lorvozo.templateapp.about;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.cache.DownloadResult;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.cache.ResourceDownloader;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;

public class AboutDialogFragment extends DialogFragment
{	
	/**
	 * Posts DelayedWebLoader retries back onto the looper of the thread that created the fragment.
	 */
	protected Handler handler = new Handler();
	
	protected AlertDialog alertDialog = null;
	protected ViewSwitcher aboutWebSwitcher = null;
	protected ViewSwitcher licenseWebSwitcher = null;
	protected LinearLayout aboutSectionLayout = null;
	protected LinearLayout licenseSectionLayout = null;
	
	protected Button button = null;
	protected Button secondButton = null;
	protected Button doneButton;
	
	protected View rootView = null;
	protected ImageView aboutSectionToggle = null;
	protected ImageView licenseSectionToggle = null;
	protected Activity activity;
	protected DismissListener dismissListener;
	
	/**
	 * Keeps the two sections mutually exclusive. Which one is open is read only from the about
	 * switcher's visibility, so after any call exactly one of the two web switchers is visible.
	 * For example, if about is visible, it is hidden and license is shown; in every other state,
	 * license is hidden and about is shown.
	 */
	protected void toggleSections()
	{
		//if about is expanded, collapse it and expand license agreement
		if(aboutWebSwitcher.getVisibility() == View.VISIBLE)
		{
			collapseAboutSection();
			expandLicenseSection();
		}
		//else if license agreement is expanded, collapse it and expand about section
		else
		{
			collapseLicenseSection();
			expandAboutSection();
		}	
	}
	
	protected void collapseAboutSection()
	{
		aboutSectionToggle.setImageResource(DrawableResources.arrow_right);
		aboutWebSwitcher.setVisibility(View.GONE);
		collapseLayout(aboutSectionLayout);
	}
	
	/**
	 * Shrinks the section to its title row: WRAP_CONTENT with weight 0 gives it no share of the
	 * leftover space. The cast requires the section to sit directly inside a LinearLayout.
	 */
	protected void collapseLayout(LinearLayout layout)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.weight = 0.0f;
		layout.setLayoutParams(params);
	}
	
	protected void collapseLicenseSection()
	{
		licenseSectionToggle.setImageResource(DrawableResources.arrow_right);
		licenseWebSwitcher.setVisibility(View.GONE);
		collapseLayout(licenseSectionLayout);
	}
	
	protected void expandAboutSection()
	{
		aboutSectionToggle.setImageResource(DrawableResources.arrow_down);
		aboutWebSwitcher.setVisibility(View.VISIBLE);
		expandLayout(aboutSectionLayout);
	}
	
	/**
	 * Expects the switcher to contain views with the ids webview and webview_layout. JavaScript is
	 * enabled for the loaded pages, and the transparent background lets the dialog's own
	 * background show through.
	 */
	public void setupWebView(ViewSwitcher switcher)
	{		
		WebView web = (WebView) switcher.findViewById(ViewIds.webview);		
		WebSettings settings = web.getSettings();
		
	    settings.setJavaScriptEnabled(true);
	    
	    LinearLayout layout = (LinearLayout) switcher.findViewById(ViewIds.webview_layout);
	    
	    EditText hidden = new EditText(activity);
	    hidden.setVisibility(View.GONE);
	    layout.addView(hidden);
	    
	    web.setBackgroundColor(Color.TRANSPARENT);
	    web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
	}
	
	/**
	 * The url only serves as the base for resolving relative links inside html. The content is
	 * declared as UTF-8 HTML, and about:blank is the history URL.
	 */
	public void loadHtml(WebView web, String url, String html)
	{		
	    web.loadDataWithBaseURL(url, html, "text/html", "UTF-8", "about:blank");
	}
	
	
	/**
	 * Takes one of two paths. With a non-empty fileName, the HTML comes from the resource
	 * downloader's cache entry. Otherwise url is loaded directly, and AboutWebViewClient switches
	 * the view or shows the error. Nothing happens when loadingDisabled is set or when the
	 * switcher lacks any of the three views.
	 */
	protected void loadWebContent(final ViewSwitcher switcher, final String fileName, final String url)
	{
	    if(!loadingDisabled)
	    {
		ProgressBar bar = (ProgressBar) switcher.findViewById(ViewIds.webview_load_progress);
		TextView errorText = (TextView) switcher.findViewById(ViewIds.webview_load_status);
		WebView web = (WebView) switcher.findViewById(ViewIds.webview);
		
		if(bar == null || errorText == null || web == null)
		{
		    return;
		}
		
		if(fileName != null && !fileName.isEmpty())
		{
		    DownloadResult result = ResourceDownloader.getInstance().getEntry(fileName);
		    
		    //if it's not already available, wait another 10ms and try again
		    if(result == null)
		    {
		    	// The entry is not cached yet, so this same call runs again in 10 ms. It repeats
		    	// until getEntry returns a result, with no retry count.
		    	handler.postDelayed(new DelayedWebLoader(this, switcher, fileName, url), 10);
		    }	    
		    else
		    {
		    	String html = result.getLocalFile();
		    	
		    	// An empty cached file counts as a failed load: the status text replaces the
		    	// progress bar, and the switcher stays on its first child.
		    	if(html.isEmpty())
		    	{
		    		errorText.setText(StringResources.webview_load_fail);
			        errorText.setVisibility(View.VISIBLE);
			        bar.setVisibility(View.GONE);
		    	}
		    	else
		    	{
		    		// Switch to the web view before loading; the entry's URL becomes the base for
		    		// relative links.
		    		switcher.showNext();
		            loadHtml(web, result.getUrl(), html);		    		
		    	}
		    }
		}
		else
		{
			web.loadUrl(url);		
			web.setWebViewClient(new AboutWebViewClient(this, switcher, errorText, bar));			
		}
	    }
	}
	
	/**
	 * Height 0 with weight 1 makes the section take all the space left after its collapsed
	 * siblings.
	 */
	protected void expandLayout(LinearLayout layout)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.height = 0;
		params.weight = 1.0f;
		layout.setLayoutParams(params);
	}
	
	
	protected void expandLicenseSection()
	{
		licenseSectionToggle.setImageResource(DrawableResources.arrow_down);
		licenseWebSwitcher.setVisibility(View.VISIBLE);
		expandLayout(licenseSectionLayout);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);		
		this.activity = activity;
		// setStyle has to run before the dialog is built, and onAttach comes before onCreate and
		// onCreateDialog.
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
    }
	
	public void setDismissListener(DismissListener listener)
	{
		dismissListener = listener;
	}
	
	protected boolean unusedFlag = false;	
	protected boolean loadingDisabled = false;
	/**
	 * -1 equals MATCH_PARENT, so without a call to setSize the window fills the screen in both
	 * directions.
	 */
	protected int width = -1;
	protected int height = -1;
	
	/**
	 * Only onCreateView reads these values, so this must be called before the dialog is shown.
	 */
	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	    rootView = inflater.inflate(LayoutIds.about_dialog, container);
	    
	    OmnitureTrackingHelper.onRetry();
	    
	    getDialog().getWindow().setLayout(width, height);
	    // Tapping outside also ends in onDismiss, so the dismiss listener hears about it too.
	    getDialog().setCanceledOnTouchOutside(true);
  
	    aboutWebSwitcher = (ViewSwitcher) rootView.findViewById(ViewIds.about_webview_switcher);
	    setupWebView(aboutWebSwitcher);
	    
	    SharedConfig config = SmApplication.getInstance().getSharedConfig();
	    // Both sections pass a null fileName and load by URL, so AboutWebViewClient reports their
	    // progress and errors.
	    loadWebContent(aboutWebSwitcher, null, config.getAboutUrl());
	    
	    doneButton = (Button) rootView.findViewById(ViewIds.about_done);
	    doneButton.setOnClickListener(new AboutDoneClickListener(this));
	    
	    aboutSectionToggle = (ImageView) rootView.findViewById(ViewIds.about_section_toggle);
	    aboutSectionLayout = (LinearLayout) rootView.findViewById(ViewIds.about_section_layout);
	    // The whole title row, not just the arrow, toggles the sections.
	    View v = rootView.findViewById(ViewIds.about_section_title_layout);
	    v.setOnClickListener(new AboutSectionToggleListener(this));
	    	    
	    licenseWebSwitcher = (ViewSwitcher) rootView.findViewById(ViewIds.license_agreement_webview_switcher);
	    setupWebView(licenseWebSwitcher);
	    loadWebContent(licenseWebSwitcher, null, config.getLicenseUrl());	    
	    licenseSectionToggle = (ImageView) rootView.findViewById(ViewIds.license_agreement_section_toggle);
	    licenseSectionLayout = (LinearLayout) rootView.findViewById(ViewIds.license_agreement_section_layout);
	    View v2 = rootView.findViewById(ViewIds.license_agreement_section_title_layout);
	    v2.setOnClickListener(new LicenseSectionToggleListener(this));
	    
	    rootView.findViewById(ViewIds.about_rate_this_app).setOnClickListener(new RateAppClickListener(this));
	    rootView.findViewById(ViewIds.about_find_more_apps).setOnClickListener(new FindMoreAppsClickListener(activity));
	    
	    return rootView;
	    
	}
	
        @Override
	 public void onDismiss(DialogInterface dialog)
	 {
	        super.onDismiss(dialog);
	        if(dismissListener != null)
	        {
	            // Runs whether the dialog closed through Done or through an outside tap.
	            dismissListener.onDismissed(this);
	        }
	 }
  
	@Override
	public void onStart()
	{
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.5f;
		// dimAmount has an effect only together with FLAG_DIM_BEHIND; 0.5 darkens the content
		// behind to half strength.
		params.flags |= android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(params);
	}
}
