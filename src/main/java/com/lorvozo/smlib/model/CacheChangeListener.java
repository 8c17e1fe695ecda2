/*
 * Callback that VideoHistoryCache fires once, after its next storage rewrite.
 */
package com.lorvozo.smlib.model;

public interface CacheChangeListener
{
	void onChanged();
}
