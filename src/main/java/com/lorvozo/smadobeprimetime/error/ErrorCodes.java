package com.lorvozo.smadobeprimetime.error;

/**
 * Native player error codes the player screen treats apart. Ad failures (codes 1100 to 1199) only
 * cost the ad, so they are reported but neither retried nor shown to the viewer.
 */
public final class ErrorCodes {
	static final long AD_ERROR_FIRST = 1100;
	static final long AD_ERROR_LAST = 1199;

	private ErrorCodes() {
	}

	public static boolean isAdError(long nativeErrorCode) {
		return nativeErrorCode >= AD_ERROR_FIRST && nativeErrorCode <= AD_ERROR_LAST;
	}
}
