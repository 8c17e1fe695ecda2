/*
 * Parcelable creator for SMEpisode: the overridden methods delegate to helpers that call the
 * Parcel constructor or allocate an array of the requested size.
 */
package com.lorvozo.smlib.model;

import android.os.Parcel;
import android.os.Parcelable;

class EpisodeCreator implements Parcelable.Creator<SMEpisode>
{
	public SMEpisode createEpisode(final Parcel in)
	{
		return new SMEpisode(in);
	}

	public SMEpisode[] newEpisodeArray(final int size)
	{
		return new SMEpisode[size];
	}

	@Override
	public SMEpisode createFromParcel(final Parcel in)
	{
		return createEpisode(in);
	}

	@Override
	public SMEpisode[] newArray(final int size)
	{
		return newEpisodeArray(size);
	}
}
