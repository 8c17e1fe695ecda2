package com.lorvozo.smadobeprimetime.playback;

import android.content.Context;
import android.content.res.Resources;

/**
 * Turns a playback error code and sub-code into the message shown to the viewer: the string
 * resource video_error_CODE_SUBCODE, else video_error_CODE, else video_error_platform_general.
 */
public final class PlaybackErrorCodes {
	private static final String GENERAL = "video_error_platform_general";
	private static Context appContext;

	private PlaybackErrorCodes() {
	}

	/**
	 * Keeps the application context, whose package and resources are used when resolveMessage is
	 * given none.
	 */
	public static void initialize(Context context) {
		appContext = context.getApplicationContext();
	}

	public static String resolveMessage(long code, long subCode, String packageName, Resources resources) {
		if (packageName == null && appContext != null) {
			packageName = appContext.getPackageName();
		}
		if (resources == null && appContext != null) {
			resources = appContext.getResources();
		}
		String[] names = {"video_error_" + code + "_" + subCode, "video_error_" + code, GENERAL};
		for (String name : names) {
			int id = resources.getIdentifier(name, "string", packageName);
			if (id != 0) {
				return resources.getString(id);
			}
		}
		return "";
	}
}
