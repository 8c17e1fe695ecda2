/*
 * Shows an about screen with two collapsible web sections, an about page and a license agreement,
 * plus done, rate and more-apps buttons. onCreateView prepares each ViewSwitcher's WebView with
 * setupWebView and then calls loadContent, which either renders a cached download as HTML, retries
 * through the handler while no download entry exists, or loads the configured address directly
 * with a WebErrorClient reporting failures. The expand and collapse helpers let the two sections
 * share the screen by swapping LinearLayout weights. activity, stored in onAttach, must be set
 * before setupWebView creates its hidden EditText.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.templateapp.about.FindMoreAppsClickListener;

public class AboutFragment extends Fragment
{
	Activity activity;
	private Button doneButton;
	/**
	 * Created along with the fragment, so it posts to the looper of the thread that constructed
	 * it; loadContent uses it to schedule retries.
	 */
	protected Handler handler = new Handler();
	protected Button primaryButton = null;
	protected Button secondaryButton = null;
	protected View rootView = null;
	protected AlertDialog dialog = null;
	protected boolean loadingEnabled = false;
	/**
	 * When true, loadContent returns at once and neither switcher gets any content.
	 */
	protected boolean skipWebLoad = false;

	private LinearLayout aboutSectionLayout = null;
	private LinearLayout licenseSectionLayout = null;

	private ImageView aboutToggle = null;
	private ViewSwitcher aboutSwitcher = null;

	private ImageView licenseToggle = null;
	private ViewSwitcher licenseSwitcher = null;

	public void loadHtml( WebView browser, String url, String html )
	{
		// Renders html with url as its base, so relative links and resources resolve against that
		// address; about:blank is recorded as the history entry.
		browser.loadDataWithBaseURL( url, html, "text/html", "UTF-8", "about:blank" );
	}

	protected void collapseSection( LinearLayout sectionLayout )
	{
		// The cast requires the section's parent to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sectionLayout.getLayoutParams();

		// WRAP_CONTENT height with zero weight makes the section shrink to its content and take no
		// share of the parent's spare space.
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.weight = 0f;

		sectionLayout.setLayoutParams( layoutParams );
	}

	protected void collapseAbout()
	{
		aboutToggle.setImageResource( DrawableResources.arrow_right );
		aboutSwitcher.setVisibility( View.GONE );

		collapseSection( aboutSectionLayout );
	}

	protected void expandSection( LinearLayout sectionLayout )
	{
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sectionLayout.getLayoutParams();

		// The inverse of collapseSection: zero height with weight 1 makes the section fill the
		// space left in the weighted parent, shared equally with any other expanded section.
		layoutParams.height = 0;
		layoutParams.weight = 1f;

		sectionLayout.setLayoutParams( layoutParams );
	}

	protected void expandAbout()
	{
		aboutToggle.setImageResource( DrawableResources.arrow_down );
		aboutSwitcher.setVisibility( View.VISIBLE );

		expandSection( aboutSectionLayout );
	}

	protected void collapseLicense()
	{
		licenseToggle.setImageResource( DrawableResources.arrow_right );
		licenseSwitcher.setVisibility( View.GONE );

		collapseSection( licenseSectionLayout );
	}

	protected void expandLicense()
	{
		licenseToggle.setImageResource( DrawableResources.arrow_down );
		licenseSwitcher.setVisibility( View.VISIBLE );

		expandSection( licenseSectionLayout );
	}

	/**
	 * Always leaves exactly one of the two sections open: if about is showing, it closes and
	 * license opens; otherwise license closes and about opens.
	 */
	protected void toggleAboutSection()
	{
		if ( aboutSwitcher.getVisibility() == View.VISIBLE )
		{
			collapseAbout();
			expandLicense();
		}
		else
		{
			collapseLicense();
			expandAbout();
		}
	}

	/**
	 * Must run before loadContent on the same switcher so that JavaScript is already enabled when
	 * the page loads. It builds the hidden EditText from activity, so onAttach must have run
	 * first.
	 */
	public void setupWebView( ViewSwitcher switcher )
	{
		WebView webView = (WebView) switcher.findViewById( ViewIds.webview );
		webView.getSettings().setJavaScriptEnabled(true);

		LinearLayout webviewLayout = (LinearLayout) switcher.findViewById(ViewIds.webview_layout);
		EditText focuser = new EditText(activity);
		focuser.setVisibility(EditText.GONE);
		webviewLayout.addView(focuser);

		// Make background transparent.
		webView.setBackgroundColor( Color.TRANSPARENT );

		// Draws the page in software rather than on a hardware layer, alongside the transparent
		// background set above.
		webView.setLayerType( WebView.LAYER_TYPE_SOFTWARE, null );
	}


	/**
	 * url names a cached download, and title is the address loaded directly when url is null or
	 * empty; onCreateView passes a null url with the configured page address as title.
	 */
	protected void loadContent( ViewSwitcher switcher, String url, String title )
	{
		if( !this.skipWebLoad )
		{
			WebView webView = (WebView) switcher.findViewById( ViewIds.webview );
			ProgressBar progress = (ProgressBar) switcher.findViewById( ViewIds.webview_load_progress );
			TextView status = (TextView) switcher.findViewById( ViewIds.webview_load_status );
	
			// If any of the three views is missing, the call ends silently with nothing loaded.
			if( progress == null || status == null || webView == null )
				return;

			if( url != null && !url.isEmpty() )
			{
				// A missing entry means there is no download result yet, so LoadPageTask repeats
				// the attempt on the handler after 10 ms.
				DownloadResult existingResource = ResourceDownloader.getInstance().getEntry(url);
	
				if (existingResource != null) {
					// Found existing resource
					String localData = existingResource.getLocalFile();
					// A cached entry with an empty local file counts as a failed download: the
					// failure text replaces the spinner and the switcher stays on its first child.
					if (localData.isEmpty()) {
						status.setText(StringResourceIds.webview_load_fail);
						status.setVisibility(View.VISIBLE);
						progress.setVisibility(View.GONE);
					} else {
						// Moves to the switcher's next child before the cached HTML is rendered
						// into the WebView.
						switcher.showNext();
						loadHtml(webView, existingResource.getUrl(), localData);
					}
				} else {
					// Wait for resource to download and reattempt it.
					this.handler.postDelayed( new LoadPageTask( AboutFragment.this, switcher, url, title ), 10 );
				}
			}
			else
			{
				// Here title is loaded as a URL; the WebErrorClient set next receives the status
				// and progress views so it can report the outcome of the load.
				webView.loadUrl(title);
				Log.d("AboutFragment","loading page "+title);
				webView.setWebViewClient(new WebErrorClient(this, switcher, status, progress));
			}
		}
	}

	@Override
	public void onAttach( Activity activity )
	{
		super.onAttach( activity );

		this.activity = activity;
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		rootView = inflater.inflate( LayoutIds.about_fragment, container, false );

		OmnitureTrackingHelper.onRetry();

		this.aboutSwitcher = (ViewSwitcher) this.rootView.findViewById( ViewIds.about_webview_switcher );
		setupWebView( this.aboutSwitcher );

		SharedConfig sharedConfig = SmApplication.getInstance().getSharedConfig();
		loadContent( this.aboutSwitcher, null, sharedConfig.getAboutUrl() );

		// Each title bar and button gets a listener holding this fragment, except find-more-apps,
		// which gets the activity.
		doneButton = ( (Button) this.rootView.findViewById( ViewIds.about_done ) );
		doneButton.setOnClickListener( new CloseClickListener( AboutFragment.this ) );

		this.aboutToggle = ( (ImageView) this.rootView.findViewById( ViewIds.about_section_toggle ) );
		this.aboutSectionLayout = ( (LinearLayout) this.rootView.findViewById( ViewIds.about_section_layout ) );
    this.rootView.findViewById( ViewIds.about_section_title_layout ).setOnClickListener( new ReloadClickListener( AboutFragment.this ) );

		this.licenseSwitcher = (ViewSwitcher) this.rootView.findViewById( ViewIds.license_agreement_webview_switcher );
		setupWebView( this.licenseSwitcher );
		loadContent(this.licenseSwitcher, null,  sharedConfig.getLicenseUrl());

		this.licenseToggle = ( (ImageView) this.rootView.findViewById( ViewIds.license_agreement_section_toggle ) );
		this.licenseSectionLayout = ( (LinearLayout) this.rootView.findViewById( ViewIds.license_agreement_section_layout ) );
		this.rootView.findViewById( ViewIds.license_agreement_section_title_layout ).setOnClickListener( new RefreshClickListener( AboutFragment.this ) );

		this.rootView.findViewById( ViewIds.about_rate_this_app ).setOnClickListener( new ShareClickListener( AboutFragment.this ) );
		this.rootView.findViewById( ViewIds.about_find_more_apps ).setOnClickListener( new FindMoreAppsClickListener( AboutFragment.this.activity ) );

		return rootView;
	}
}
