/*
 * Holds one video's playback position and paused flag, and converts to and from the JSON record
 * that VideoHistoryCache stores.
 */
package com.lorvozo.smlib.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorvozo.smlib.cache.AppLog;

public class VideoHistoryItem
{
	private final String tag = "VideoHistory";
	private final String videoIdKey = "VIDEO_ID";
	private final String positionKey = "PLAYBACK_POSITION";
	private final String pausedKey = "PLAYBACK_PAUSED";

	public long getPlaybackPosition()
	{
		return playbackPosition;
	}

	public String getVideoId()
	{
		return videoId;
	}

	private String videoId;
	private long playbackPosition = 0;

	public VideoHistoryItem(final String source)
	{

		// Keys are read in order; if one is missing or malformed the error is logged, fields read
		// before it keep their values, and the rest stay at their defaults: null id, position 0,
		// not paused.
		try
		{
			final JSONObject json = new JSONObject(source);
			videoId = json.getString(videoIdKey);
			playbackPosition = json.getLong(positionKey);
			paused = json.getBoolean(pausedKey);
		}
		catch (final JSONException e)
		{
			AppLog.logException(tag, "Failed to load video history item", e);
		}
	}

	public VideoHistoryItem(final String videoId, final long playbackPosition,
			final boolean paused)
	{
		this.videoId = videoId;
		this.playbackPosition = playbackPosition;
		this.paused = paused;
	}

	private Boolean paused = false;

	/**
	 * Writes the same keys the parsing constructor reads, so for a non-null id the output parses
	 * back into an equal item.
	 */
	public JSONObject toJson()
	{
		final JSONObject json = new JSONObject();

		try
		{
			json.put(videoIdKey, videoId);
			json.put(positionKey, playbackPosition);
			json.put(pausedKey, paused);
		}
		catch (final JSONException e)
		{
			AppLog.logException(tag, "Failed to load video history item", e);
		}

		return json;
	}
}
