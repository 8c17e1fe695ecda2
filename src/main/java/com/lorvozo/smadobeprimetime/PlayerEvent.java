/*
 * Marker type for listener payloads; PlaybackRequest and SeekEvent implement it, and STOP passes
 * null.
 */
package com.lorvozo.smadobeprimetime;

public abstract interface PlayerEvent
{
}
