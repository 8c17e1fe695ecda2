/*
 * Orders episodes newest first: higher season numbers come before lower ones, and within a season
 * higher episode numbers come first. An unparseable season becomes Integer.MAX_VALUE and so leads
 * the list; an unparseable episode number becomes 0 and sorts after numbered ones.
 */
package com.lorvozo.smtemplateapptween.sort;

import com.lorvozo.smlib.model.SMEpisode;

import java.util.Comparator;

/**
 * Sort comparator for Episodes
 */
public class EpisodeComparator implements Comparator
{
	private int parseSeasonNumber(SMEpisode e)
	{
		int seasonNo;
		try
		{
			seasonNo = Integer.parseInt(e.getSeason());
		}
		catch (Exception ex)
		{
			seasonNo = Integer.MAX_VALUE;
		}
		return seasonNo;
	}
	
	private int parseEpisodeNumber(SMEpisode e)
	{
		int episodeNo;
		try
		{
			episodeNo = Integer.parseInt(e.getEpisodeNumber());
		}
		catch (Exception ex)
		{
			episodeNo = 0;
		}
		return episodeNo;
	}
	
	private int compareEpisodeNumbers(SMEpisode lhs, SMEpisode rhs)
	{
		int lEpisode = parseEpisodeNumber(lhs);
		int rEpisode = parseEpisodeNumber(rhs);
		// Sorts descending by subtraction: episode 3 against episode 5 gives 5 - 3 = 2, so episode
		// 5 sorts first.
		return rEpisode - lEpisode;
	}
	
	public int compareEpisodes(SMEpisode lhs, SMEpisode rhs)
	{
		int lSeason = parseSeasonNumber(lhs);
		int rSeason = parseSeasonNumber(rhs);
		int comparison;
		
		if (lSeason > rSeason)
		{
			comparison = -1;
		}
		else if (lSeason < rSeason)
		{
			comparison = 1;
		}
		else
		{
			comparison = compareEpisodeNumbers(lhs, rhs);
		}
		
		return comparison;
	}
	
	@Override
	public int compare(Object object1, Object object2)
	{
		// Any argument that is not an SMEpisode throws ClassCastException here.
		SMEpisode object1Show = (SMEpisode) object1;
		SMEpisode object2Show = (SMEpisode) object2;
		return compareEpisodes(object1Show, object2Show);
	}
}
