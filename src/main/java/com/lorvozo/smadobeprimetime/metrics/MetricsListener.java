package com.lorvozo.smadobeprimetime.metrics;

/**
 * Told by the playback error monitor what to do about a failing stream: load it again, or give up
 * with an error (code, sub-code and a message, which may be empty).
 */
public interface MetricsListener {
	void refreshPlayer();

	void playSource(long code, long subCode, String message);
}
