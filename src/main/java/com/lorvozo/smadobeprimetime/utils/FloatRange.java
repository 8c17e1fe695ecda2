/*
 * Mutable pair of float bounds; MarkableSeekBar keeps its available range in one.
 */
package com.lorvozo.smadobeprimetime.utils;

class FloatRange {
  float start;
  float end;
}
