package com.lorvozo.templateapp.about;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.display.Dimensions;
import com.lorvozo.smlib.model.GooglePlayServicesLocationHandler;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.SMMediaContent;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.templateapp.activity.SMPinActivity;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.app.TemplateApplication;
import com.lorvozo.templateapp.dialog.DialogUtils;
import com.lorvozo.templateapp.dialog.VerifyPinDialog;

public class PlaybackUtils {

	/**
	 * Method to decode a bitmap resource sampled down to about the requested size.
	 * 
	 * @param context
	 * @param res_id resource id
	 * @param reqWidth width of final bitmap
	 * @param reqHeight height of final bitmap
	 * @return decoded bitmap
	 */
	public static Bitmap decodeSampledBitmap(Context context, int res_id, int reqWidth, int reqHeight) {
		// check bitmap size
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeResource(context.getResources(), res_id, options);

		// Calculate ratios of height and width to requested height and width
		int sampleSize = 1;
		int halfWidth = options.outWidth / sampleSize / 2;
		int halfHeight = options.outHeight / sampleSize / 2;

		// Calculate the largest inSampleSize value that is a power of 2 and
		// keeps both
		// height and width larger than the requested height and width.
		while (halfWidth >= reqWidth && halfHeight >= reqHeight) {
			sampleSize *= 2;
			halfWidth = options.outWidth / sampleSize / 2;
			halfHeight = options.outHeight / sampleSize / 2;
		}

		// load the bitmap with decoded sample size
		BitmapFactory.Options optionsDecode = new BitmapFactory.Options();
		optionsDecode.inSampleSize = sampleSize;
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		optionsDecode.inDensity = displayMetrics.densityDpi;
		optionsDecode.inScreenDensity = displayMetrics.densityDpi;
		optionsDecode.inTargetDensity = displayMetrics.densityDpi;

		return BitmapFactory.decodeResource(context.getResources(), res_id, optionsDecode);
	}

	/**
	 * @param c
	 *            context
	 * @return screen dimensions
	 */
	public static Dimensions getConfig(Context c) {
		return Utility.getScreenSize(c);
	}

	/**
	 * Helper method to return string for TV ratings
	 * 
	 * @param tV_MA
	 * @param tV_14
	 * @param tV_G
	 * @param tV_PG
	 * @return rating label, or an empty string if none is set
	 */
	public static String getRatingLabel(boolean tV_MA, boolean tV_14, boolean tV_G, boolean tV_PG) {
		if (tV_MA) {
			return "C";
		}
		if (tV_14) {
			return "C8/C8";
		}
		if (tV_G) {
			return "G";
		}
		if (tV_PG) {
			return "PG";
		}
		return "";
	}

	public static void playEpisodeWithPin(SMEpisode episode, final Activity activity) {
		boolean needPin = false;
		// get the settings Pin
		String pin = UserManager.getInstance().getPin();
		String UserRating = UserManager.getInstance().getTvRating();
		String EpisodeRating = episode.getRating();
		if (UserRating != null && EpisodeRating != null) {
			if (UserRating.equals("PG")) {

				if (EpisodeRating.equalsIgnoreCase("pg"))
					needPin = true;
			} else if (UserRating.equals("G")) {
				if (EpisodeRating.equalsIgnoreCase("pg")
						||EpisodeRating.equalsIgnoreCase("G"))
					needPin = true;
				
			} else if (UserRating.equals("C8/C8")) {
				if (EpisodeRating.equalsIgnoreCase("pg")
						||EpisodeRating.equalsIgnoreCase("G")
						||EpisodeRating.equalsIgnoreCase("c8"))
					needPin = true;
			} else if (UserRating.equals("C")) {
				if (EpisodeRating.equalsIgnoreCase("pg")
						||EpisodeRating.equalsIgnoreCase("G")
						||EpisodeRating.equalsIgnoreCase("c8")
						||EpisodeRating.equalsIgnoreCase("c"))
					needPin = true;
			}
			
		}
		
		// a pin is only asked for when it is switched on in the settings
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
		
		if ( needPin && sharedPref.getBoolean("settingsPinOn", false)) {
			needPin = true;
		} else {
			needPin = false;
		}

		if (pin == null || pin.equals("") || !needPin) {
			PlaybackUtils.launchPlayer(episode, activity, false);
		} else {


			if (((TemplateApplication)activity.getApplication()).isTabletLayout()) {
				FragmentManager fm = activity.getFragmentManager();
				final VerifyPinDialog dialog = ((TemplateApplication)activity.getApplication()).newVerifyPinDialog();
				Bundle conf = new Bundle();
				conf.putInt("RESULT_ID", -1);
				dialog.setArguments(conf);

				dialog.setCallback(new PlayAfterPinListener(dialog, episode, activity));
				dialog.show(fm, dialog.getClass().getName());

			} else {
				Intent intent = new Intent(activity, SMPinActivity.class);
				intent.putExtra("type", 4);
				intent.putExtra("episode", episode);
				activity.startActivityForResult(intent, 4);
			}
		}
	}

	public static void launchPlayer(SMEpisode episode, Activity activity, boolean cellWarn) {
		if (episode != null) {
			Intent intent = new Intent(activity, SmApplication.getInstance().getMainActivityClass());
			intent.putExtra("videoAnalytics", episode.toAnalyticsTitle());

			// setup extra values
			String url = ((SMMediaContent) episode.getMediaContents().get(0)).getUrl();

			int playbackPosition = 0;
			if (episode.getWatchedSeconds() > 0 && episode.getWatchedSeconds() <= episode.getDurationSeconds()) {
				playbackPosition = episode.getWatchedSeconds();
			}
			
			intent.putExtra("videoPlaybackPosition", playbackPosition);

			intent.putExtra("videoContentId", episode.getVideoId());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("show_title", episode.getSeriesName());
			intent.putExtra("SmilURL", url);
			intent.putExtra("cellwarn", cellWarn);
			intent.putExtra("thumbnail_url", episode.getThumbnailUrl());

			AppLog.debug("SMUtility",
					"tryPlayingVideoWithEpisode " + episode.getTitle() + " and URl: " + url);
			activity.startActivityForResult(intent, 1);
		}
	}

	/**
	 * Shows a dialog when location services are required but disabled.
	 * 
	 * @return false if the dialog was shown
	 */
	public static boolean checkLocationServices() {
		// check if location is enabled
		if (SmApplication.getInstance().getSharedConfig().isLocationServicesEnabled()
				&& !GooglePlayServicesLocationHandler.getInstance().isLocationEnabled()) {
			Dialog dialog = DialogUtils.createErrorDialog(SmApplication.getInstance().getCurrentActivity(),
					StringResources.location_services_disabled_title,
					StringResources.location_services_disabled_description, StringResources.browse_content,
					new NoOpClickListener(), StringResources.error_location_service_button_Settings,
					new LocationSettingsClickListener());
			dialog.setOnKeyListener(new BackKeyDismissListener(dialog));
			dialog.show();
			return false;
		}
		return true;
	}

	public static boolean checkAppRestart(Activity activity) {
		if(!SmApplication.getInstance().hasTrustedAppBaseUrl()){
			String packageName = SmApplication.getInstance().getPackageName();
			String className = SmApplication.getInstance().getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName();

			if(!className.equals(activity.getClass().getName())){
				try {
					AppLog.debug("SMUtility","Recreating activity " + activity.getClass().getCanonicalName() + " without app loaded ... so reload app with launch class " + className);
					Class<?> classObj = Class.forName(className);
					activity.startActivity(new Intent(activity, classObj));
					activity.finish();
					return true;
				} catch (Exception e) {
					AppLog.logError("SMUtility", "checkApplicationRestart errorMessage " +e.getMessage());	
				}
			}
		}
		return false;
	}

	public static void openGooglePlay(Context context) {
		String googlePlayUrl = SmApplication.getInstance().getUpdateConfig().getGooglePlayUrl();

		if (!TextUtils.isEmpty(googlePlayUrl)) {
			if (context != null) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayUrl)));
			}
		} else {
			Toast.makeText(context, "GooglePlayUrl need to be set in update file", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Launches the player with the cellular warning flag set.
	 *
	 */
	public static void playEpisodeOnCellular(SMEpisode episode, Activity activity) {
		launchPlayer(episode, activity, true);
	}
}
