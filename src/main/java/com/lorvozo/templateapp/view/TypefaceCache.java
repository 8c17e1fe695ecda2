package com.lorvozo.templateapp.view;

import android.content.Context;
import android.graphics.Typeface;

import com.lorvozo.smlib.cache.AppLog;

import java.util.Hashtable;

/**
 * Helper-class for loading a typeface of choice and caching it for later use.
 * 
 */
public class TypefaceCache {
/** Cache of the loaded typefaces, so they can be reused at a later time. */
private static final Hashtable cache = new Hashtable();
/**
 * Gets the requested typeface.
 * <p>
 * Loads the typeface from a file and creates a Typeface instance from it if
 * this is the first time a given typeface is requested. Once a typeface is
 * loaded, it is added to the cache for future reuse.
 * 
 * @param ctx
 *            The context to use for loading the resource.
 * @param assetPath
 *            The path to the typeface to load.
 */
public static Typeface getTypeface(Context ctx, String assetPath) {
	// Checking and loading under one lock keeps two threads from creating the same typeface twice.
	synchronized (cache) {
		// Hashtable rejects a null key, so a null assetPath throws NullPointerException here.
		if (!cache.containsKey(assetPath)) {
			try {
				Typeface t = Typeface.createFromAsset(ctx.getAssets(),
						assetPath);
				cache.put(assetPath, t);
			} catch (Exception e) {
				AppLog.logError("Typefaces", "Could not get typeface '"
						+ assetPath + "' because " + e.getMessage());
				// Failures are not cached, so every later request for this path tries and logs
				// again.
				return null;
			}
		}
		return (Typeface) cache.get(assetPath);
	}
}
}
