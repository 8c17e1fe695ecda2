package com.lorvozo.templateapp.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorvozo.smlib.display.Dimensions;
import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.DownloadResult;
import com.lorvozo.smlib.cache.ResourceDownloader;
import com.lorvozo.templateapp.about.PlaybackUtils;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.StyleableRes;
import com.lorvozo.templateapp.activity.ViewIds;

/**
 * Preference component which displays a web view as a dialog when it is clicked
 * <P>
 * The web view loads downloaded content from the resource downloader when a
 * key is given, otherwise it loads the url directly.
 */
public class WebViewDialogPreference extends DialogPreference {
	// //////////////////////////////////////////////////////////////////////////////
	// member variables

	/**
	 * Pointer to the context
	 */
	protected Context context = null;

	/**
	 * Pointer to the handler
	 */
	protected Handler handler = new Handler();

	/**
	 * Reference to the positive button
	 */
	public Button positiveButton = null;

	/**
	 * Reference to the negative button
	 */
	public Button negativeButton = null;

	/**
	 * Dialog view
	 */
	public View dialogView = null;

	/**
	 * Pointer to the web view control
	 */
	protected WebView webView = null;

	/**
	 * Dialog that displays the content
	 */
	public AlertDialog dialog = null;

	/**
	 * Flag to indicate if app is stopped or not
	 */
	protected boolean isStopped = false;

	/**
	 * Flag which indicates if dialog is closed
	 */
	protected boolean dialogClosed = false;

	/**
	 * Title of webview
	 */
	protected String title;

	/**
	 * URL resource to load in the web view
	 */
	protected String url;

	/**
	 * Name of the resource to load from the cached resource downloader
	 */
	protected String key;

	// //////////////////////////////////////////////////////////////////////////////
	// methods

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Pointer to context
	 * @param attrs
	 *            Attributes to use
	 */
	public WebViewDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// save context for later use
		this.context = context;

		// get values of XML attributes
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableRes.SMWebViewPreference);

		// Any attribute missing from the XML leaves its field null.
		this.title = a
				.getString(StyleableRes.SMWebViewPreference_title);
		this.url = a
				.getString(StyleableRes.SMWebViewPreference_url);
		this.key = a
				.getString(StyleableRes.SMWebViewPreference_key);

		// done getting attributes from the xml attrs set
		a.recycle();

		// set title of dialog from the xml
		setDialogTitle(this.title);
	}

	/**
	 * Adjusts the size of the dialog
	 */
	protected void adjustDialogSize() {
		// The dialog is stored by showDialog. dialogView is set by onBindDialogView, which
		// super.showDialog runs first.
		if (this.dialog != null) {
			// get percentage of the scale to use to compute the width of
			// dialog

			float scale = 0.85f; // default
			SmApplication app = SmApplication.getInstance();
			// Tablets use 50% of the width and phones 85%. Height is 75% on both. Example: a 1280
			// x 800 tablet gets a 640 x 600 dialog.
			if (app.isTablet()) {
				// display on a tablet, make it smaller than default
				scale = 0.50f;
			}

			// both tablet and phone pick 75% of the height scale
			float vscale = 0.75f;

			Dimensions config = PlaybackUtils.getConfig(this.context);

			// compute the width and the height of the dialog
			int width = (int) (config.getWidth() * scale);
			// The casts truncate, so 0.85 * 1081 = 918.85 becomes 918.
			int height = (int) (config.getHeight() * vscale);

			// set width and height from the dialog view
			ViewGroup.LayoutParams params = this.dialogView.getLayoutParams();

			// The size goes onto the bound content view's layout params, not onto the dialog
			// window.
			params.width = width;
			params.height = height;
			this.dialogView.setLayoutParams(params);
		}
	}

	/**
	 * Subroutine to load the actual data in the web view
	 * 
	 * @param view
	 *            Target web view control to receive the data
	 * @param baseUrl
	 *            Base url to use
	 * @param data
	 *            Content to display
	 */
	public void loadData(final WebView view, String baseUrl, String data) {
		// The base URL resolves relative links in the data. The last argument is the history URL.
		view.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8",
				"about:blank");
	}

	/**
	 * Sets up the web view by adding the proper settings
	 * 
	 * @param switcher
	 *            Pointer to the view switcher to use
	 */
	public void setupWebView(ViewSwitcher switcher) {
		// set up javascript
		WebView webView = (WebView) switcher.findViewById(ViewIds.webview);
		// Views are found inside the given switcher, not the whole dialog. Each switcher must
		// therefore hold its own webview and webview_layout ids, which lets the about dialog set
		// up two sections.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		// add a hidden edit text control to the layout
		LinearLayout layout = (LinearLayout) switcher
				.findViewById(ViewIds.webview_layout);
		EditText control = new EditText(context);
		control.setVisibility(View.GONE);
		layout.addView(control);

		// make the background color of the web view transparent
		webView.setBackgroundColor(Color.TRANSPARENT);

		// render the web view with a software layer
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Loads content based on what has been downloaded. Shows a load failure
	 * message if the downloaded content is empty.
	 * 
	 * @param switcher
	 *            Pointer to the switcher
	 * @param key
	 *            Key to use to load the content of the web view
	 * @param fallbackUrl
	 *            Url to load directly when the key is empty
	 */
	protected void loadContent(ViewSwitcher switcher, String key,
			String fallbackUrl) {
		// do not proceed if the dialog has been closed
		if (this.dialogClosed) {
			// Ends polling once the dialog closes. showDialog clears this flag before the next
			// bind.
			return;
		}

		// get pointers to the relevant controls
		ProgressBar progressBar = (ProgressBar) switcher
				.findViewById(ViewIds.webview_load_progress);
		// Lookups are scoped to the switcher, so two sections in one dialog do not mix up their
		// controls.
		TextView statusView = (TextView) switcher
				.findViewById(ViewIds.webview_load_status);
		WebView webView = (WebView) switcher.findViewById(ViewIds.webview);

		// log and stop if any of the controls is missing from the layout
		if (progressBar == null || statusView == null || webView == null) {
			// A missing control stops loading without posting a retry, and the progress view stays
			// as it is.
			AppLog.logError("SMWebViewDialogPreference",
					"Invalid web view layout");
			return;
		}

		// static resource key is not set, try using the online url directly
		if (key == null || key.isEmpty()) {
			// The fallback URL loads straight into the web view. The switcher is not advanced and
			// the downloader is not consulted.
			webView.loadUrl(fallbackUrl);
			return;
		}

		// check which type of resource
		ResourceDownloader resourceDownloader = ResourceDownloader
				.getInstance();
		DownloadResult dlResult = resourceDownloader.getEntry(key);
		// A null entry means the download is not finished. The else branch re-posts this call
		// after 10 ms with the same switcher, key and URL until an entry appears or the dialog
		// closes.
		if (dlResult != null) {
			// update the view appropriately based on download status
			// -- the downloaded file is generally the content to be
			// displayed, but depending on the file download results,
			// it may be the case that the downloaded content is empty

			String localFile = dlResult.getLocalFile();
			// An empty value counts as a failed download and keeps the switcher on the status
			// view. A non-empty value is the HTML text itself.
			if (localFile.isEmpty()) {
				// downloaded content is empty, show the load failure
				// status
				statusView.setText(StringResources.webview_load_fail);
				statusView.setVisibility(TextView.VISIBLE);
				progressBar.setVisibility(ProgressBar.GONE);
			} else {
				// show the web view
				switcher.showNext();

				// downloaded content is available, load
				// using local file, which loads asynchronously
				loadData(webView, dlResult.getUrl(), localFile);
			}
		} else {
			// resource download has not been completed yet, wait a bit
			// before checking for resource again
			handler.postDelayed(new LoadDialogContentRunnable(this, switcher,
					key, fallbackUrl), 10);
		}
	}

	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);

		// Kept for adjustDialogSize. webView is kept so subclasses can attach clients once this
		// method has returned.
		this.dialogView = view;

		// set the web view control in the dialog
		this.webView = (WebView) this.dialogView.findViewById(ViewIds.webview);

		// setup view switcher
		ViewSwitcher switcher = (ViewSwitcher) this.dialogView
				.findViewById(ViewIds.webview_switcher);

		// set up web view control
		setupWebView(switcher);

		// finally load the content of the web view
		loadContent(switcher, this.key, this.url);
	}

	/**
	 * Once set, any pending poll returns without rescheduling.
	 */
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// mark dialog as closed
		this.dialogClosed = true;
	}

	/**
	 * The flag is cleared before super.showDialog because super binds the view and starts
	 * loadContent. That call would return at once if the previous close had left the flag set.
	 */
	@Override
	protected void showDialog(Bundle state) {
		// mark dialog as opened
		this.dialogClosed = false;

		// intercept so we can adjust the dialog dimensions
		super.showDialog(state);

		// get dialog object
		this.dialog = (AlertDialog) getDialog();
		// When getDialog returns null, the button and size adjustments are all skipped.
		if (this.dialog != null) {
			// use the text size of a default button for the dialog buttons

			Button temp = new Button(this.context);

			// save text size of the default button
			int buttonTextSize = (int) temp.getTextSize();

			// get pointers to the button and adjust text size
			this.positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			this.negativeButton = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

			// AlertDialog returns null for a button that has no text, so each button is checked
			// separately.
			if (this.positiveButton != null) {
				// getTextSize returns pixels, so the unit must be COMPLEX_UNIT_PX. The int cast
				// drops any fraction.
				this.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						buttonTextSize);
			}

			if (this.negativeButton != null) {
				this.negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						buttonTextSize);
			}

			// adjust the dialog size
			adjustDialogSize();
		}
	}
}
