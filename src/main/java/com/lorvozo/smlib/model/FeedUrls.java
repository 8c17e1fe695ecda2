/*
 * Builds feed request URLs from the shared config. Series metadata comes from the separate series
 * feed when one is configured; every other category comes from the releases feed, with category,
 * optional fields and range parameters appended.
 */
package com.lorvozo.smlib.model;

import android.annotation.SuppressLint;

import com.lorvozo.smlib.app.SmApplication;

public class FeedUrls
{
	public static String buildFeedUrl(final String byCategory)
	{
		return buildPagedFeedUrl(byCategory, null, -1, -1);
	}

	@SuppressLint("DefaultLocale")
	public static String buildPagedFeedUrl(final String byCategory, final String fields,
			final int offset, final int total)
	{
		final String feedUrl = SmApplication.getInstance().getSharedConfig().getAllReleasesUrl();
		final String seriesFeedUrl = SmApplication.getInstance()
				.getSharedConfig().getSeriesFeedUrl();

		String fullUrl;

		// When the series feed URL is set, fields, offset and total are ignored.
		if ("SeriesMetadata".equals(byCategory) && (!org.apache.commons.lang.StringUtils.isEmpty(seriesFeedUrl)))
		{
			final StringBuilder builder = new StringBuilder();
			fullUrl = builder.append(seriesFeedUrl).append("?form=json").toString();
		}
		else
		{
			String urls;
			// With no releases URL configured, the fallback feed address is built from the
			// releases feed id.
			if (org.apache.commons.lang.StringUtils.isEmpty(feedUrl))
			{
				urls = String
						.format("http://feed.theplatform.com/f/%s/?form=json", SmApplication
								.getInstance().getSharedConfig().getReleasesFeedId());
			}
			else
			{
				final StringBuilder builder = new StringBuilder();
				urls = builder.append(feedUrl).append("?form=json").toString();
			}

			urls = String.format("%s%s%s", urls, "&byCategories=", byCategory);
			if (fields != null)
			{
				urls = String.format("%s%s%s", urls, "&fields=", fields);
			}

			// Both numbers go in as given, so offset 0 and total 20 give &range=0-20. buildFeedUrl
			// passes -1, and any negative offset or non-positive total gives the open range 0-*.
			if ((offset >= 0) && (total > 0))
			{
				fullUrl = String.format("%s%s%d-%d", urls, "&range=", offset, total);
			}
			else
			{
				fullUrl = String.format("%s%s0-*", urls, "&range=");
			}
		}

		return fullUrl;
	}
}
