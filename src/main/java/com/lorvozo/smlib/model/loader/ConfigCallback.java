/*
 * Startup listener that receives completion or numbered errors; isCancelled decides whether
 * location keeps blocking.
 */
package com.lorvozo.smlib.model.loader;

public interface ConfigCallback {

	void onInitDone();
	boolean isCancelled();
	void onInitError(int error, String param);
}
