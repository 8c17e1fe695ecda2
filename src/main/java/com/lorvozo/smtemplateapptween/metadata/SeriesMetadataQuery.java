/*
 * Supplies the series metadata feed URL for paging: startIndex and pageSize pass straight to
 * FeedUrls.buildPagedFeedUrl, together with the "SeriesMetadata" feed and a fixed list of
 * requested fields.
 */
package com.lorvozo.smtemplateapptween.metadata;

import android.content.res.Resources;

import com.lorvozo.smlib.config.SharedConfig;
import com.lorvozo.smlib.model.FeedUrls;

public class SeriesMetadataQuery extends SharedConfig
{
	public SeriesMetadataQuery(Resources pResources)
	{
		super(pResources);
	}
	
	@Override
	public String getSeriesMetadataUrl(int startIndex, int pageSize)
	{
		return FeedUrls.buildPagedFeedUrl(
				"SeriesMetadata",
				"id,guid,title,media$categories,description,plmedia$defaultThumbnailUrl,$sortTitle,plmedia$categoryIds",
				startIndex,
				pageSize
		);
	}
}
