/*
 * Stand-in for Adobe Primetime's AdvertisingFactory: the app's source of ad policy and content
 * resolvers for each media item. The stand-in player uses createContentResolvers, falls back to
 * createContentResolver when that gives none, and asks createAdPolicySelector which breaks to play.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.timeline.advertising.AdPolicySelector;
import com.adobe.mediacore.timeline.advertising.ContentResolver;

import java.util.List;

public abstract class AdvertisingFactory {
    public AdvertisingFactory() {
    }

    public abstract AdPolicySelector createAdPolicySelector(MediaPlayerItem item);

    public abstract ContentResolver createContentResolver(MediaPlayerItem item);

    public abstract List<ContentResolver> createContentResolvers(MediaPlayerItem item);

    public abstract PlacementOpportunityDetector createOpportunityDetector(MediaPlayerItem item);
}
