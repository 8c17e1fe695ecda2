/*
 * Notified by MediaItem when its shared pending image-load count reaches zero.
 */
package com.lorvozo.smlib.model;

public interface ImageLoadListener
{
	void onAllLoaded();
}
