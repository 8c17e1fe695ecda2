/*
 * Starts error screens from string resource ids or ready-made strings, with one button on
 * SMErrorActivity or two on SMTwoButtonsErrorActivity. The resource-based methods resolve strings
 * and hand them to the start methods, which pack them into extras named Title, Message,
 * MessageTitle, ButtonOK, buttonValidate and buttonCancel. Request codes of zero or more start the
 * screen for a result; negative ones start it plainly. A static NetworkCheck is registered when
 * the no-internet error is shown and can be read or replaced through the getter and setter.
 */
package com.lorvozo.templateapp.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.templateapp.activity.SMErrorActivity;
import com.lorvozo.templateapp.activity.SMTwoButtonsErrorActivity;
import com.lorvozo.templateapp.activity.StringResources;

public class ErrorDialogs { 
 
	/**
	 * Shared by all callers, so it holds only the latest check;
	 * ContextNetworkCheck.clearNetworkCheck sets it back to null.
	 */
	protected static NetworkCheck networkCheck = null;

	public static NetworkCheck getNetworkCheck() {
		return networkCheck;
	}

	public static void showNoInternetError(Activity activity) {
		// Wraps the application context, so the static check holds no reference to the activity.
		setNetworkCheck(new ContextNetworkCheck(activity.getApplicationContext()));
		
		// A button id of -1 leaves out the ButtonOK extra, and the request code defaults to -1, so
		// no result comes back.
		showErrorFromResources(activity, StringResources.title_internet_required, StringResources.message_internet_required, -1);        		
		OmnitureTrackingHelper.trackNoInternet();
	}
	
	public static void showLoadingError(Activity activity, int requestCode) {
		showErrorResources(activity, StringResources.title_loading_error, StringResources.message_loading_error, StringResources.OK, requestCode);
	}
	
	public static void showErrorFromResources(Activity activity, int title, int message, int buttonOK) {
		showErrorResources(activity, title, message, buttonOK, -1);
	}
	
	public static void showErrorResources(Activity activity, int title, int message, int buttonOK, int requestCode) {
		String errorTitle = activity.getResources().getString(title);
		String errorMessage = activity.getResources().getString(message);
		// -1 marks "no button". For example, showNoInternetError passes -1, so errorButtonOK is
		// null and startErrorActivityWithTitle skips the ButtonOK key.
		String errorButtonOK = buttonOK != -1 ? activity.getResources().getString(buttonOK) : null;
		
		showErrorMessage(activity, errorTitle, errorMessage, errorButtonOK, requestCode);
	}
	
	public static void showUpdateRequired(Activity activity, String updateMessage, int requestCode) {
		String errorButtonOK = activity.getResources().getString(StringResources.warning_update);
		// The title comes from the update configuration, not from resources; the message is the
		// caller's text as given.
		String errorTitle = SmApplication.getInstance().getUpdateConfig().getUpdateTitle();
		
		showErrorMessage(activity, errorTitle, updateMessage, errorButtonOK, requestCode);
		OmnitureTrackingHelper.trackUpdateRequired();
	}
			
	public static void showErrorMessage(Activity activity, String errorTitle, String errorMessage, String errorButtonOK, int requestCode) {
		// Passes a null MessageTitle, so the MessageTitle key is present with a null value.
		startErrorActivityWithTitle(activity, errorTitle, null, errorMessage, errorButtonOK, requestCode);
	}
	
	public static void startErrorActivity(Activity activity, String errorTitle, String errorMessage, String errorButtonOK, int requestCode, boolean finish) {
		Intent errorIntent = new Intent(activity, SMErrorActivity.class);
		Bundle bundle = new Bundle();
		
		bundle.putString("Title", errorTitle);
		bundle.putString("Message", errorMessage);
		// A null or empty label adds no ButtonOK key.
		if (errorButtonOK != null && !errorButtonOK.isEmpty()) {
			bundle.putString("ButtonOK", errorButtonOK);
		}
		errorIntent.putExtras(bundle);
		
		// Traced: showLoadingError with request code 3 calls startActivityForResult, while a
		// request code of -1 calls startActivity.
		if (requestCode >= 0) {
			activity.startActivityForResult(errorIntent, requestCode);
		} else {
			activity.startActivity(errorIntent);
		}
		// With finish set, the caller is closed right after the error screen is launched.
		if (finish) {
			activity.finish();
		}
	}
	
	public static void startErrorActivityWithTitle(Activity activity, String errorTitle, String MessageTitle, String errorMessage, String errorButtonOK, int requestCode) {
		Intent errorIntent = new Intent(activity, SMErrorActivity.class);
		Bundle bundle = new Bundle();
		
		bundle.putString("Title", errorTitle);
		bundle.putString("MessageTitle", MessageTitle);
		bundle.putString("Message", errorMessage);
		if (errorButtonOK != null && !errorButtonOK.isEmpty()) {
			bundle.putString("ButtonOK", errorButtonOK);
		}
		errorIntent.putExtras(bundle);
		
		if (requestCode >= 0) {
			activity.startActivityForResult(errorIntent, requestCode);
		} else {
			activity.startActivity(errorIntent);
		}
	}

	public static void showLocationServiceError(Context applicationContext,
			int requestCodeLocation) {
		// Traced through showTwoButtonsErrorResources: the Settings label ends up in the
		// buttonValidate extra and browseContent in buttonCancel.
		showTwoButtonsErrorResources(applicationContext, StringResources.error_location_service_title,
				StringResources.error_location_service_message, StringResources.error_location_service_button_Settings, 
				StringResources.browseContent,requestCodeLocation);	
	}
	
	public static void showTwoButtonsErrorResources(Context context, int title, int message, int buttonCancel, int buttonValidate, int requestCode) {
		Resources r = context.getResources();
		String errorTitle = r.getString(title);
		String errorMessage = r.getString(message);
		String errorButtonValidate = r.getString(buttonCancel);
		String errorButtonCancel = r.getString(buttonValidate);
		
		startTwoButtonsErrorActivity(context, errorTitle, errorMessage, errorButtonValidate, errorButtonCancel, requestCode);
	}
	
	public static void startTwoButtonsErrorActivity(Context context, String errorTitle, String errorMessage, String errorButtonValidate, String errorButtonCancel, int requestCode) {
		Intent errorIntent = new Intent(context, SMTwoButtonsErrorActivity.class);
		Bundle bundle = new Bundle();
		
		bundle.putString("Title", errorTitle);
		bundle.putString("Message", errorMessage);
		bundle.putString("buttonValidate", errorButtonValidate);
		bundle.putString("buttonCancel", errorButtonCancel);
		errorIntent.putExtras(bundle);
		
		// Only an Activity can start for a result. Any other context, or a negative request code,
		// takes the else path, where FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start an
		// activity; setFlags replaces any flags already on the intent.
		if (requestCode >= 0 && context instanceof Activity) {
			((Activity)context).startActivityForResult(errorIntent, requestCode);
		} else {
			errorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(errorIntent);
		}
	}


	public static void setNetworkCheck(NetworkCheck networkCheckLoc) {
		networkCheck = networkCheckLoc;
	}

	public static void showUpdateDialog(Activity activity, String updateMessage,
			int requestCode) {
		String errorButtonOK = activity.getResources().getString(StringResources.warning_update);
		Resources r = activity.getResources();
		// The validate button shows the update label and the cancel button shows warning_cancel,
		// both shown on the two-button screen.
		String errorTitle = SmApplication.getInstance().getUpdateConfig().getUpdateTitle();
		String errorButtonValidate = r.getString(StringResources.warning_update);
		String errorButtonCancel = r.getString(StringResources.warning_cancel);

		startTwoButtonsErrorActivity(activity, errorTitle, updateMessage, errorButtonValidate, errorButtonCancel, requestCode);
	}
}
