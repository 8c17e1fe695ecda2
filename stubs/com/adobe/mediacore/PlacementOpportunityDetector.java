/*
 * Stand-in for Adobe Primetime's PlacementOpportunityDetector: finds ad opportunities signalled
 * inside a stream. The stand-in player takes ad breaks from content resolvers only.
 */
package com.adobe.mediacore;

public interface PlacementOpportunityDetector {
}
