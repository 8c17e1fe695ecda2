package com.lorvozo.smlib.model;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Holds display metadata for one item and receives its thumbnail through the Volley image
 * listener.
 */
public class MediaItem implements ImageLoader.ImageListener

{
	public static ImageLoadListener allLoadedListener = null; // Image Load Listener

	/**
	 * Shared by every instance. Callers must set it to the number of outstanding image requests
	 * before any complete.
	 */
	public static int pendingLoads = 0;

	private String description;

	private String title;

	private String genre;

	private String thumbnailUrl;

	private String url;

	private Bitmap image = null;

	private String credit;

	private String subtitle;

	private String airDate;

	private int sortOrder;

	private String language;

	private String rating;

	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}

	public void setSortOrder(final int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	@Override
	public void onErrorResponse(final VolleyError arg0)
	{
		// An error reduces the count but never fires onAllLoaded, even when it was the last one
		// outstanding.
		pendingLoads--;
	}

	@Override
	public void onResponse(final ImageLoader.ImageContainer imageContainer, final boolean isImmediate)
	{
		// Immediate responses come from the cache and are not counted. Only asynchronous
		// deliveries reduce the count.
		if (isImmediate == false)
		{
			image = imageContainer.getBitmap();

			pendingLoads--;

			if (pendingLoads == 0) // every pending image has arrived
			{
				// allLoadedListener must be non-null whenever the count can reach zero.
				allLoadedListener.onAllLoaded();
			}
		}
	}

	public void setThumbnailUrl(final String thumbnailUrl)
	{
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(final String url)
	{
		this.url = url;
	}


	public int getSortOrder()
	{
		return sortOrder;
	}

	public void setTitle(final String name)
	{
		title = name;
	}

	public String getTitle()
	{
		return title;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public void setSubtitle(final String subtitle)
	{
		this.subtitle = subtitle;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setAirDate(final String airDate)
	{
		this.airDate = airDate;
	}

	public String getAirDate()
	{
		return airDate;
	}

	public void setRating(final String rating)
	{
		this.rating = rating;
	}

	public String getRating()
	{
		return rating;
	}

	public void setGenre(final String genre)
	{
		this.genre = genre;
	}

	public void setLanguage(final String language)
	{
		this.language = language;
	}

	public void setCredit(final String credit)
	{
		this.credit = credit;
	}
}
