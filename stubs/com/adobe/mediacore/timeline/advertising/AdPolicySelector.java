/*
 * Stand-in for Adobe Primetime's AdPolicySelector: decides whether the player plays an ad break.
 * The stand-in player asks it for every break it reaches, and for the last unplayed break a
 * forward seek jumps over.
 */
package com.adobe.mediacore.timeline.advertising;

public interface AdPolicySelector {
    /**
     * @param crossedBySeek true when a seek jumps over the break, false when playback reaches it
     */
    boolean shouldPlayAdBreak(AdBreak adBreak, boolean crossedBySeek);
}
