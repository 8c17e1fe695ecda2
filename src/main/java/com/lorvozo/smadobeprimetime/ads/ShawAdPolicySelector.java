package com.lorvozo.smadobeprimetime.ads;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdPolicySelector;

/**
 * Ad policy of the player screen. A resumed title (noMidRoll) plays its pre-roll but no mid-roll
 * break, whether playback reaches it or a seek jumps over it; otherwise every break plays.
 */
public class ShawAdPolicySelector implements AdPolicySelector {
	private final MediaPlayerItem item;
	private final boolean noMidRoll;

	public ShawAdPolicySelector(MediaPlayerItem item, boolean noMidRoll) {
		this.item = item;
		this.noMidRoll = noMidRoll;
	}

	@Override
	public boolean shouldPlayAdBreak(AdBreak adBreak, boolean crossedBySeek) {
		return !noMidRoll || adBreak.getTime() == 0;
	}
}
