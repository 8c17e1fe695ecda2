package com.lorvozo.smlib.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

	protected String description;

	protected String title;

	protected String genre;

	protected String thumbnailUrl;

	private String url;

	private Bitmap image = null;

	private String credit;

	private String subtitle;

	private String airDate;

	private int sortOrder;

	private String language;

	private String rating;

	protected String id = "";

	protected String seriesName = "";

	/**
	 * The part after "Series/" of the first category named "Series/...", e.g. "Show" or
	 * "Show/Season 1".
	 */
	protected String seriesKey = "";

	protected String keywords = "";

	protected List categoryNames = new ArrayList();

	/**
	 * Reads the fields shared by series and episodes from a feed entry: id, title, description,
	 * thumbnail, keywords, then each category through parseCategory, and parseExtras last. Keys
	 * are read with or without their namespace prefix.
	 */
	public void parseJson(final JSONObject json) throws JSONException
	{
		id = json.optString("id", "");
		title = json.optString("title", "");
		description = json.optString("description", "");
		thumbnailUrl = json.has("plmedia$defaultThumbnailUrl") ? json.getString("plmedia$defaultThumbnailUrl")
				: json.optString("defaultThumbnailUrl", "");
		keywords = json.has("media$keywords") ? json.getString("media$keywords") : json.optString("keywords", "");
		// The first rating, e.g. "pg"; PlaybackUtils.playEpisodeWithPin compares it with the user's ratings.
		JSONArray ratings = json.has("media$ratings") ? json.optJSONArray("media$ratings") : json.optJSONArray("ratings");
		if (ratings != null && ratings.length() > 0)
		{
			JSONObject first = ratings.getJSONObject(0);
			rating = first.has("media$rating") ? first.getString("media$rating") : first.optString("rating", null);
		}

		JSONArray categories = json.optJSONArray("media$categories");
		if (categories == null)
		{
			categories = json.optJSONArray("categories");
		}
		if (categories != null)
		{
			for (int i = 0; i < categories.length(); i++)
			{
				parseCategory(categories.getJSONObject(i));
			}
		}

		parseExtras(json);
	}

	/**
	 * Keeps the category name; the first "Series/..." name gives the series key and name.
	 */
	protected void parseCategory(final JSONObject category)
	{
		String name = category.optString("media$name");
		if (TextUtils.isEmpty(name))
		{
			name = category.optString("name", "");
		}
		if (name.isEmpty())
		{
			return;
		}
		categoryNames.add(name);
		if (seriesKey.isEmpty() && name.startsWith("Series/") && name.length() > "Series/".length())
		{
			seriesKey = name.substring("Series/".length());
			final int separator = seriesKey.indexOf("/");
			seriesName = separator == -1 ? seriesKey : seriesKey.substring(0, separator);
		}
	}

	/**
	 * Called last by parseJson, for subclasses that read more keys.
	 */
	protected void parseExtras(final JSONObject json) throws JSONException
	{
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The last path segment of the id, so ".../Media/12345" gives "12345".
	 */
	public String getVideoId()
	{
		if (TextUtils.isEmpty(id))
		{
			return "";
		}
		final String segment = Uri.parse(id).getLastPathSegment();
		return segment == null ? id : segment;
	}

	public String getSeriesKey()
	{
		return seriesKey;
	}

	public String getSeriesName()
	{
		return seriesName;
	}

	public void setSeriesName(final String seriesName)
	{
		this.seriesName = seriesName;
	}

	public List getCategories()
	{
		return categoryNames;
	}

	public void setCategories(final List categories)
	{
		categoryNames = categories;
	}

	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}

	public void setSortOrder(final int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	@Override
	public void onErrorResponse(final VolleyError error)
	{
		// An error reduces the count, and fires onAllLoaded when it was the last one
		// outstanding.
		pendingLoads--;

		if (pendingLoads == 0)
		{
			allLoadedListener.onAllLoaded();
		}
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

	public String getGenre()
	{
		return genre;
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
