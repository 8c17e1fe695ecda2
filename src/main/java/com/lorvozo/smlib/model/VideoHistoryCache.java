/*
 * Keeps playback history items in memory keyed by video id and mirrors them to preferences as a
 * set of JSON strings. The singleton loads stored records on first access. Each add or remove
 * rewrites the whole stored set, then fires and clears the one-shot change listener.
 */
package com.lorvozo.smlib.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.lorvozo.smlib.cache.PreferenceStore;

public class VideoHistoryCache
{
	private final String cacheName = "VideoHistoryCache";
	private final String storageKey = "VIDEO_HISTORY";
	private final String videoIdKey = "VIDEO_ID";
	private final String positionKey = "PLAYBACK_POSITION";
	private final String pausedKey = "PLAYBACK_PAUSED";

	private static VideoHistoryCache instance = null;

	public VideoHistoryCache()
	{
		itemsById = new HashMap();
	}

	public static synchronized VideoHistoryCache getInstance()
	{
		if (null == instance)
		{
			instance = new VideoHistoryCache();
			// Each loaded record goes through addItem, so loading rewrites storage once per
			// record.
			instance.loadFromStorage();
		}
		return instance;
	}

	private void loadFromStorage()
	{
		final Set<String> historyRecords = PreferenceStore.getStringSet(storageKey);
		if (null != historyRecords)
		{
			for (final String record : historyRecords)
			{
				final VideoHistoryItem item = new VideoHistoryItem(record);
				addItem(item);
			}
		}
	}

	private void saveToStorage()
	{
		final Set<String> historyRecordsSet = new HashSet<String>();

		for (final Map.Entry entry : (Set<Map.Entry>) itemsById.entrySet())
		{
			final JSONObject json = ((VideoHistoryItem) entry.getValue()).toJson();
			if (null != json)
			{
				historyRecordsSet.add(json.toString());
			}
		}

		PreferenceStore.putStringSet(storageKey, historyRecordsSet);

		if (changeListener != null)
		{
			changeListener.onChanged();
			// The listener is dropped after one call, so it must be set again to hear the next
			// change.
			changeListener = null;
		}
	}

	// this is the primary object storage
	HashMap itemsById;

	CacheChangeListener changeListener;

	public VideoHistoryItem getItem(final String videoId)
	{
		final VideoHistoryItem item = (VideoHistoryItem) itemsById.get(videoId);
		return item;
	}

	public void addItem(final VideoHistoryItem item)
	{
		// An item whose id is already present replaces the earlier one.
		itemsById.put(item.getVideoId(), item);
		saveToStorage();
	}

	/**
	 * Like addItem, this changes the in-memory map and rewrites storage.
	 */
	public void removeItem(final String videoId)
	{
		itemsById.remove(videoId);
		saveToStorage();
	}

}
