/*
 * Process-wide cache of the series and episode catalog and featured sections, filled from JSON
 * feed responses. loadSeries must run before loadEpisodes, because loadEpisodes ends by
 * reconciling the two: it drops every episode group whose key matches no loaded series and every
 * series left with no episodes. Series are sorted with the comparator set in the constructor, and
 * episodes stay in feed order unless an episode comparator is set. The lookups and the two catalog
 * loads synchronize on the instance.
 */
package com.lorvozo.smlib.model;

import android.net.Uri;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.Utility;
import com.lorvozo.smlib.model.task.ConfigResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentCache
{
	private ArrayList episodes;

	private ArrayList series;

	/**
	 * Maps a series key to that series' episodes; the lists hold the same objects as the flat
	 * episodes list.
	 */
	private Map episodesBySeries = null;

	/**
	 * Keyed by each category name a series lists rather than by its series key; findByRequest
	 * resolves shows through it.
	 */
	private HashMap seriesByKey = null;

	private Set listeners = null;
	
	private List featured = null;

	/**
	 * Created lazily by getInstance under the class lock.
	 */
	private static ContentCache instance = null;

	private Comparator seriesOrder = null;

	/**
	 * Null keeps episodes in feed order; loadEpisodes sorts only when this is set, so
	 * setEpisodeOrder takes effect on the next load.
	 */
	private Comparator episodeOrder = null;

	protected ContentCache()
	{
		series = new ArrayList();
		episodes = new ArrayList();
		episodesBySeries = new HashMap();
		seriesByKey = new HashMap();
		listeners = new HashSet();
		seriesOrder = new SeriesTitleComparator();
		episodeOrder = null;

		featured = new ArrayList();
	}

	public static synchronized ContentCache getInstance()
	{
		if (null == instance)
		{
			instance = new ContentCache();
		}

		return instance;
	}

	/**
	 * Returns null for an unknown series; an index outside the list throws
	 * IndexOutOfBoundsException from ArrayList.get.
	 */
	public synchronized SMEpisode getEpisode(final String seriesKey, final int idx)
	{
		if (episodesBySeries == null)
		{
			return null;
		}

		final ArrayList episodes = (ArrayList) episodesBySeries.get(seriesKey);
		if (episodes == null)
		{
			return null;
		}

		return (SMEpisode) episodes.get(idx);
	}

	/**
	 * Compares against getVideoId, the last path segment of each episode id, so episodeId must be
	 * that short form; a null or empty series key gives null.
	 */
	public synchronized SMEpisode findEpisode(final String seriesKey, final String episodeId)
	{
		if (seriesKey != null && seriesKey.isEmpty() == false
				&& episodesBySeries != null)
		{
			final ArrayList episodes = (ArrayList) episodesBySeries.get(seriesKey);
			if (episodes != null && episodes.size() > 0)
			{
				for (final Iterator iter = episodes.iterator(); iter.hasNext();)
				{
					final SMEpisode episode = (SMEpisode) iter.next();
					if (episode.getVideoId().equals(episodeId))
					{
						return episode;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Linear scan by exact series key; loaded series always have a non-empty key because
	 * loadSeries skips any without one.
	 */
	public synchronized Series findSeries(final String seriesKey)
	{
		if (series != null)
		{
			for (final Iterator iter = series.iterator(); iter.hasNext();)
			{
				final Series ser = (Series) iter.next();
				if (ser.getSeriesKey().equals(seriesKey))
				{
					return ser;
				}
			}
		}

		return null;
	}

	/**
	 * The request title picks the kind of lookup and the last path segment of its URL is the
	 * target, so a URL ending in /12345 matches the episode whose video id is 12345. A show target
	 * is looked up directly in seriesByKey; any other title, or a URL with no last segment, gives
	 * null.
	 */
	public synchronized MediaItem findByRequest(final MediaItem request)
	{
		if ("SpecificVideo".equals(request.getTitle()))
		{
			final String target = Uri.parse(request.getUrl()).getLastPathSegment();
			if (target == null || target.isEmpty())
			{
				return null;
			}

			for (final Iterator iter = episodes.iterator(); iter.hasNext();)
			{
				final SMEpisode episode = (SMEpisode) iter.next();
				if (target.equals(episode.getVideoId()))
				{
					return episode;
				}
			}
			return null;
		}
		else if ("SpecificShow".equals(request.getTitle()))
		{
			final String target = Uri.parse(request.getUrl()).getLastPathSegment();

			if (target == null || target.isEmpty())
			{
				return null;
			}
			else
			{
				return (MediaItem) seriesByKey.get(target);
			}

		}
		else
		{
			return null;
		}
	}

	public synchronized void addListener(final ConfigResponseListener listener)
	{
		listeners.add(listener);
	}

	public void setEpisodeOrder(final Comparator episodeOrder) {
		this.episodeOrder = episodeOrder;
	}

	/**
	 * Returns the cache's own list, so later loads change what callers hold.
	 */
	public synchronized ArrayList getEpisodes()
	{
		return episodes;
	}

	public synchronized ArrayList getEpisodesForSeries(String series)
	{
		return episodesBySeries == null ? null : (ArrayList) episodesBySeries
				.get(series);
	}

	public synchronized void removeListener(final ConfigResponseListener listener)
	{
		listeners.remove(listener);
	}

	public synchronized List getFeaturedPlaceholder() {
		return null;
	}
	/**
	 * Clears the series list first, so a response that fails to parse leaves it empty or partly
	 * filled. Returns true only when the JSON has entries and the loop finishes; entries missing
	 * an id, series key or title are logged and skipped.
	 */
	public synchronized boolean loadSeries(final String response)
	{
		final long start = System.currentTimeMillis();
		boolean result = false;

		if (series.isEmpty() == false)
		{
			series.clear();
		}

		try
		{
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj.has("entries"))
			{
				JSONArray entryArray = jsonObj.getJSONArray("entries");
				final int count = entryArray.length();

				for (int i = 0; i < count; i++)
				{
					JSONObject jsonSeries = entryArray.getJSONObject(i);
					Series serie = Series.fromJson(jsonSeries);

					if (serie != null)
					{
						if (serie.getId().isEmpty() == false &&
								serie.getSeriesKey().isEmpty() == false && serie.getTitle().isEmpty() == false)
						{
							series.add(serie);

							// A series is registered under every category name it lists, so a
							// later series with the same name overwrites the earlier mapping.
							for (String key : (List<String>) serie.categories)
							{
								seriesByKey.put(key, serie);
							}

							AppLog.debug("SMCacheManager", "Series loaded: " +
									serie.getTitle());
						}
						else
						{
							AppLog.logWarning("SMCacheManager", "Series number " + i +
									" has missing information");
						}
					}
					else
					{
						AppLog.logError("SMCacheManager", "Series number " + i +
								" is null");
					}

				}
				// Sorting once after the loop leaves the list in comparator order.
				sortSeries();
				result = true;
			}

		}
		catch (Exception exp)
		{
			String errorMessage = exp.getMessage();
			if (errorMessage != null)
			{
				AppLog.logError("SMCacheManager", "Exception during json populate: " +
						errorMessage);
			}
			else
			{
				AppLog.logError("SMCacheManager", "Exception during json populate: ");
				exp.printStackTrace();
			}

		}
		finally
		{
			// Runs on success and failure alike, logging the elapsed time and the count actually
			// loaded.
			final long elapsed = System.currentTimeMillis() - start;
			AppLog.debug("SMCacheManager", "Metadata Elapsed time: " + elapsed + " " +
					"ms to parse " + series.size() + " series");
		}

		return result;
	}

	public synchronized ArrayList getSeries()
	{
		return series;
	}

	/**
	 * Replaces the episode map and the flat list from a feed response. An entry is kept only when
	 * it is within its availability window at load time, has a series key, title and id, and is
	 * not series metadata; the rest are logged and skipped. Returns true only when the JSON has
	 * entries and every step finishes.
	 */
	public synchronized boolean loadEpisodes(final String response)
	{
		final long start = System.currentTimeMillis();
		boolean result = false;

		if (episodesBySeries.isEmpty() == false)
		{
			episodesBySeries.clear();
			episodes.clear();
		}

		try
		{
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj.has("entries"))
			{
				JSONArray entryArray = jsonObj.getJSONArray("entries");
				final int count = entryArray.length();
				// Captured once so every entry is judged against the same instant.
				final long now = System.currentTimeMillis();

				for (int i = 0; i < count; i++)
				{
					JSONObject jsonEpisode = entryArray.getJSONObject(i);

					SMEpisode episode = SMEpisode.fromJson(jsonEpisode);
					if (episode != null)
					{
						if (Utility.inRange(now, episode.getAvailableDate(), episode
								.getExpirationDate()))
						{
							final String seriesKey = episode.getSeriesKey();
							if (seriesKey.isEmpty() == false &&
									episode.getTitle().isEmpty() == false &&
									episode.getId().isEmpty() == false)
							{
								if (episode.isSeriesMetadata() == false)
								{
									ArrayList list = (ArrayList) episodesBySeries.get(seriesKey);

									if (list == null)
									{
										list = new ArrayList();
										episodesBySeries.put(seriesKey, list);
									}

									list.add(episode);
									episodes.add(episode);
								}
								else
								{
									AppLog.debug("SMCacheManager", "Metadata episode (" + episode
											.getTitle() + ") was skipped");
								}
							}
							else
							{
								AppLog.logWarning("SMCacheManager", "Episode (" + episode
										.getTitle() + ") has missing information");
							}
						}
						else
						{
							AppLog
									.logInfo("SMCacheManager", "filter Episode: " + episode.getTitle()
											+ " according to its availability");
						}
					}
					else
					{
						AppLog.logError("SMCacheManager", "Episode number " + i +
								" is null");
					}

				}

				// Must come before sortEpisodes, which fetches a list for every series and would
				// hand Collections.sort a null for a series without episodes; reconciliation
				// removes such series first.
				reconcileSeriesAndEpisodes();

				if (episodeOrder != null)
					sortEpisodes();

				result = true;
			}

		}
		catch (Exception exp)
		{
			String errorMessage = exp.getMessage();
			if (errorMessage != null)
			{
				AppLog.logError("SMCacheManager", "Exception during json populate: " +
						errorMessage);
			}
			else
			{
				AppLog.logError("SMCacheManager", "Exception during json populate: ");
				exp.printStackTrace();
			}

		}
		finally
		{
			final long elapsed = System.currentTimeMillis() - start;
			AppLog.debug("SMCacheManager", "Episodes Elapsed time: " + elapsed + " " +
					"ms to parse " + episodes.size() + " episodes");
		}

		return result;
	}

	public List getFeatured()
	{
		return featured;
	}

	/**
	 * An empty response or a failed parse returns false and keeps the previous sections; a null
	 * response would throw. On success the list is refilled in place, so references from
	 * getFeatured see the new sections.
	 */
	public boolean loadFeatured(final String responseString)
	{
		boolean result = false;

		if (!responseString.isEmpty())
		{
			final List sections = FeaturedSection.parseSections(responseString);

			if (null == sections)
			{
				AppLog.debug("SMCacheManager", "Failed to parse featured response");
			}
			else
			{
				featured.clear();
				featured.addAll(sections);
				result = true;
			}
		}
		else
		{
			AppLog.debug("SMCacheManager", "Response for featured was empty");
		}

		return result;
	}

	/**
	 * Removes series with no episodes, stamps each remaining episode's guid with its series title,
	 * and drops episode groups whose key matches no series from both the map and the flat list.
	 * Example: series A and B with episodes keyed A and C leaves only series A, with its episodes
	 * tagged with A's title.
	 */
	public void reconcileSeriesAndEpisodes()
	{
		List seriesToBeRemoved = new ArrayList();

		for (Iterator serieIter = series.iterator(); serieIter.hasNext(); )
		{
			Series serie = (Series) serieIter.next();
			String seriesKey = serie.getSeriesKey();

			if (episodesBySeries.containsKey(seriesKey) == false)
			{
				seriesToBeRemoved.add(serie);
			}
		}

		// Removal waits until the scan ends because removing from series while iterating it would
		// throw ConcurrentModificationException; the same holds for the key set below.
		for (Iterator serieIter = seriesToBeRemoved.iterator(); serieIter.hasNext(); )
		{
			Series serie = (Series) serieIter.next();
			String seriesKey = serie.getSeriesKey();

			if (series.remove(serie) == true)
			{
				AppLog.logWarning("SMCacheManager", "Remove serie: " + seriesKey +
						" because it has no episode");
			}
			else
			{
				AppLog.logWarning("SMCacheManager", "Internal error while removing serie: " +
						seriesKey);
			}

		}

		List episodesToBeRemoved = new ArrayList();

		for (Iterator keyIter = episodesBySeries.keySet().iterator(); keyIter.hasNext();
				)
		{
			String seriesKey = (String) keyIter.next();

			boolean found = false;

			for (Iterator iter = series.iterator(); iter.hasNext(); )
			{
				final Series serie = (Series) iter.next();

				if (serie.getSeriesKey().equals(seriesKey))
				{
					final String title = serie.getTitle();
					for (Iterator iter2 = ((ArrayList) episodesBySeries.get(seriesKey))
							.iterator(); iter2.hasNext(); )
					{
						final SMEpisode episode = (SMEpisode) iter2.next();
						episode.setGuid(title);
					}

					found = true;
					break;
				}
			}

			if (found == false)
			{
				episodesToBeRemoved.add(seriesKey);

				for (Iterator iter2 = ((ArrayList) episodesBySeries.get(seriesKey))
						.iterator(); iter2.hasNext(); )
				{
					SMEpisode episode = (SMEpisode) iter2.next();

					AppLog.logWarning("SMCacheManager", "No metadata for series: " +
							seriesKey + ", episodes: " + episode.getTitle());
				}
			}
		}

		for (Iterator keyIter = episodesToBeRemoved.iterator(); keyIter.hasNext(); )
		{
			String seriesKey = (String) keyIter.next();

			// remove the map episodesBySeries entries
			ArrayList removed = (ArrayList) episodesBySeries.remove(seriesKey);

			// remove from the episode list too
			if (removed != null)
			{
				for (Iterator iter2 = removed.iterator(); iter2.hasNext(); )
				{
					SMEpisode episode = (SMEpisode) iter2.next();

					for (Iterator iter3 = episodes.iterator(); iter3.hasNext(); )
					{
						SMEpisode episode2 = (SMEpisode) iter3.next();

						// Matched by video id, so only the first flat-list entry with that id is
						// removed.
						if (episode2.getVideoId().equals(episode.getVideoId()))
						{
							episodes.remove(episode2);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Sorts each series' list in place with episodeOrder; the flat episodes list keeps feed order.
	 * Every series needs a list in the map, which reconciliation ensures.
	 */
	public void sortEpisodes()
	{
		for (Iterator iter = series.iterator(); iter.hasNext(); )
		{
			final Series serie = (Series) iter.next();
			final String seriesKey = serie.getSeriesKey();
			final ArrayList theseEpisodes = (ArrayList) episodesBySeries.get(seriesKey);
			Collections.sort(theseEpisodes, episodeOrder);
			episodesBySeries.put(seriesKey, theseEpisodes);
		}
	}

	public void sortSeries()
	{
		Collections.sort(series, seriesOrder);
	}
}
