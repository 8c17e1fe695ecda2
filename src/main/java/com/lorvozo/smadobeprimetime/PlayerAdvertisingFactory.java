/*
 * Supplies the player's advertising components for each media item: an ad policy selector that
 * carries the no-mid-roll flag, and content resolvers chosen by which keys appear in the item's
 * resource metadata. The single-resolver method returns one resolver for the first matching key.
 * The list method can combine a time-range resolver with at most one ad resolver. No placement
 * opportunity detector is provided.
 */
package com.lorvozo.smadobeprimetime;

import com.adobe.mediacore.AdvertisingFactory;
import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.PlacementOpportunityDetector;
import com.adobe.mediacore.metadata.DefaultMetadataKeys;
import com.adobe.mediacore.metadata.Metadata;
import com.adobe.mediacore.timeline.advertising.AdPolicySelector;
import com.adobe.mediacore.timeline.advertising.ContentResolver;
import com.adobe.mediacore.timeline.advertising.MetadataResolver;
import com.adobe.mediacore.timeline.advertising.auditude.AuditudeResolver;
import com.adobe.mediacore.timeline.advertising.customadmarkers.CustomAdMarkersContentResolver;
import com.adobe.mediacore.timeline.advertising.customadmarkers.DeleteContentResolver;
import com.lorvozo.smadobeprimetime.ads.CustomAdProviderResolver;
import com.lorvozo.smadobeprimetime.ads.ShawAdPolicySelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the ad policy and content resolvers from the metadata attached to the media resource;
 * noMidRoll is passed only to the policy selector.
 */
class PlayerAdvertisingFactory extends AdvertisingFactory {
	final BasePlayerFragment host;
	private final boolean noMidRoll;

	PlayerAdvertisingFactory(BasePlayerFragment h, boolean noMidRoll) {
		super();
		host = h;
		this.noMidRoll = noMidRoll;
	}

	@Override
	public AdPolicySelector createAdPolicySelector(MediaPlayerItem item) {
		// The flag given at construction is passed through unchanged, so every item handled by
		// this factory gets the same mid-roll setting.
		return new ShawAdPolicySelector(item, noMidRoll);
	}

	@Override
	public ContentResolver createContentResolver(MediaPlayerItem item) {
		Metadata metadata = item.getResource().getMetadata();

		// A resource without metadata gets no resolver at all.
		if (metadata != null) {
			// The checks run in priority order: metadata holding both the Auditude and JSON keys
			// yields an AuditudeResolver, and the custom-provider key is reached only when neither
			// of the other two is present.
			if (metadata.containsKey(DefaultMetadataKeys.AUDITUDE_METADATA_KEY.getValue())) {
				return new AuditudeResolver();
			}

			if (metadata.containsKey(DefaultMetadataKeys.JSON_METADATA_KEY.getValue())) {
				return new MetadataResolver();
			}

			if (metadata.containsKey("CUSTOM_AD_PROVIDER_METADATA_KEY")) {
				return new CustomAdProviderResolver();
			}

		}

		// Reached when the metadata is null or holds none of the three keys, so callers get null
		// rather than a default resolver.
		return null;
	}

	@Override
	public List<ContentResolver> createContentResolvers(MediaPlayerItem mediaPlayerItem) {
		List<ContentResolver> list = new ArrayList<>();

		Metadata metadata = mediaPlayerItem.getResource().getMetadata();
		if (metadata != null) {

			if (metadata.containsKey(DefaultMetadataKeys.TIME_RANGES_METADATA_KEY.getValue())) {

				String value = metadata.getValue(
						DefaultMetadataKeys.TIME_RANGES_METADATA_KEY.getValue());

				// "delete" and "replace" both add a DeleteContentResolver and "mark" adds the
				// custom markers resolver; any other value adds nothing for time ranges.
				if (value.equals("delete")) {
					list.add(new DeleteContentResolver());
				} else if (value.equals("replace")) {
					list.add(new DeleteContentResolver());
				} else if (value.equals("mark")) {
					list.add(new CustomAdMarkersContentResolver());
				}

			}

			// The else-if limits the list to one ad resolver, with Auditude taking precedence over
			// JSON; unlike createContentResolver, the custom-provider key is not checked here.
			if (metadata.containsKey(DefaultMetadataKeys.AUDITUDE_METADATA_KEY.getValue())) {
				list.add(new AuditudeResolver());
			} else if (metadata.containsKey(DefaultMetadataKeys.JSON_METADATA_KEY.getValue())) {
				list.add(new MetadataResolver());
			}
		}
		// Returns an empty list, never null, when there is no metadata or no key matches.
		return list;
	}

	@Override
	public PlacementOpportunityDetector createOpportunityDetector(MediaPlayerItem item) {
		return null;
	}
}
