/*
 * Draws a seek bar by hand, back to front: a full-width background, an optional available band, a
 * progress band from zero to the current progress, one band per stored MarkerSpan, and the thumb
 * bitmap on top. Every x position comes from progressToX, which maps a fraction of getMax() into
 * the width left after an inset of half the thumb at each end. Each constructor calls
 * initResources, and that must happen before any drawing because the thumb size sets the inset.
 * Indeterminate mode hands drawing back to SeekBar.
 */
package com.lorvozo.smadobeprimetime.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.lorvozo.smtemplateapptween.DrawableResources;

import java.util.ArrayList;
import java.util.List;

public class MarkableSeekBar extends SeekBar {
  /**
   * Held in progress units, not pixels; both ends start at 0, and onDraw draws the band only when
   * end is above 0.
   */
  private FloatRange available = new FloatRange();
  /**
   * Drawn in insertion order, so later spans paint over earlier ones; getMarkers returns this same
   * list, so callers' edits change what is drawn.
   */
  private List markers = new ArrayList();
  private final Paint paint = new Paint(1);

  /**
   * Both half sizes come from the normal thumb only, and drawThumb uses them to centre the pressed
   * and disabled bitmaps as well.
   */
  private float thumbHalfWidth;
  private float thumbHalfHeight;
  private Drawable normalBg;
  private Drawable progressBg;
  private Drawable markBg;
  private Drawable availableBg;
  private Bitmap thumbNormal;
  private Bitmap thumbPressed;
  private Bitmap thumbDisabled;
  private float sideInset;

  public MarkableSeekBar(Context context) {
    super(context);
    initResources();
  }

  private void initResources() {
    normalBg = getResources().getDrawable(DrawableResources.msb_normal_bg);
    progressBg = getResources().getDrawable(DrawableResources.msb_progressed_bg);
    markBg = getResources().getDrawable(DrawableResources.msb_mark_bg);
    availableBg = getResources().getDrawable(DrawableResources.msb_available_bg);
    thumbNormal = BitmapFactory.decodeResource(getResources(), DrawableResources.msb_thumb_normal);
    thumbPressed = BitmapFactory.decodeResource(getResources(), DrawableResources.msb_thumb_pressed);
    thumbDisabled = BitmapFactory.decodeResource(getResources(), DrawableResources.msb_thumb_disabled);
    thumbHalfWidth = (thumbNormal.getWidth() * 0.5f);
    thumbHalfHeight = (thumbNormal.getHeight() * 0.5f);
    // With the inset equal to half the thumb, the thumb centre at progress 0 is thumbHalfWidth
    // from the left edge, so the bitmap's left edge lands at x 0.
    sideInset = thumbHalfWidth;
  }

  public MarkableSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initResources();
  }

  public MarkableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initResources();
  }

  public void clearMarkers(){
    markers.clear();
  }

  /**
   * Set the available range for this seek bar. The values should be in the range 0 to getMax()
   */
  public void setAvailableRange(int start, int end) {
    // Each end must lie in 0..getMax(); the order of start and end is not checked here.
    if (start > getMax() || start < 0 || end > getMax() || end < 0) {
      throw new IllegalArgumentException("Please choose values between 0 and " + getMax());
    }
    // The float fields are compared with the int arguments, so setting the same range again does
    // not request a redraw.
    boolean changed = available.start != start || available.end != end;
    available.start = start;
    available.end = end;
    if (changed)
      invalidate();
  }

  public void addMarker(MarkerSpan markerSpan) {
    // Rejects null, reversed spans and ends past getMax(); a negative start passes, and fromMarker
    // can produce one.
    if (markerSpan == null || markerSpan.getStart() > markerSpan.getEnd() || markerSpan.getStart() > getMax() || markerSpan.getEnd() > getMax()) {
      throw new IllegalArgumentException();
    }
    // No invalidate here, so the new marker appears on the next redraw requested by other code.
    markers.add(markerSpan);
  }

  public void removeMarker(MarkerSpan markerSpan) {
    // Matching uses MarkerSpan.equals, which compares only start and end, so any span with the
    // same range is removed even if its time differs.
    markers.remove(markerSpan);
  }

  public MarkerSpan getLastMarker() {
    // The most recently added span, or null when none is stored.
    return (markers == null || markers.size() == 0) ? null : (MarkerSpan) markers.get(markers.size() - 1);
  }

  public List getMarkers() {
    return markers;
  }

  private float progressToX(double p) {
    // Example: width 300 and inset 10 give x 10 for p 0, 10 + 280 × 0.5 = 150 for p 0.5, and 290
    // for p 1.
    return (float) (sideInset + ((getWidth() - (2 * sideInset)) * p));
  }
  private int getDrawableHeight(Drawable drawable) {
    int drawableHeight = drawable.getIntrinsicHeight();
    // getIntrinsicHeight returns -1 when the drawable has no height of its own.
    if (drawableHeight == -1) {
      // No intrinsic height, so fall back to a third of the view height.
      drawableHeight = getHeight() / 3;
    }
    return drawableHeight;
  }

  private FloatRange getAvailable() {
    return available;
  }

  private int getDrawableTop(Drawable drawable) {
    int drawableHeight = getDrawableHeight(drawable);
    if (drawableHeight >= getHeight()) {
      return 0;
    }

    // Centres the drawable vertically: view height 60 and drawable 20 give padding 40 and top 20;
    // with height 61, top is still 20, and the spare pixel goes below.
    int allPadding = getHeight() - drawableHeight;
    return allPadding / 2;
  }

  private int getDrawableBottom(Drawable drawable) {
    int drawableHeight = getDrawableHeight(drawable);
    if (drawableHeight >= getHeight()) {
      return getHeight();
    }

    int allPadding = getHeight() - drawableHeight;
    int bottomPadding = (allPadding / 2);

    // Equals top plus the drawable height, so with view height 60 and drawable 20 the bottom is
    // 40.
    return drawableHeight + bottomPadding;
  }

  @Override
  public void onDraw(Canvas c) {
    if(isIndeterminate()){
      super.onDraw(c);
      return;
    }
    // Cast before dividing so progress 25 of max 100 gives 0.25 rather than integer 0.
    final float progress = (float) getProgress() / getMax();
    int rightLimit;

    //Default/No progress bar
    int bgLeft = (int) sideInset;
    int bgTop = getDrawableTop(normalBg);
    int bgRight = (int)(getWidth() - sideInset);
    int bgBottom = getDrawableBottom(normalBg);
    if (normalBg != null) {
      normalBg.setBounds(bgLeft, bgTop, bgRight, bgBottom);
      normalBg.draw(c);
    }

    //Available range
    if (available.end > 0 && availableBg != null) {
      // The range ends are floats, so this division keeps fractions.
      float startFactor = getAvailable().start / getMax();
      float endFactor = getAvailable().end / getMax();
      bgLeft = (int) progressToX(startFactor);
      bgTop = getDrawableTop(availableBg);
      bgRight = (int) progressToX(endFactor);
      bgBottom = getDrawableBottom(availableBg);
      rightLimit = availableBg.getIntrinsicWidth();

      // A band narrower than the drawable's intrinsic width is skipped, not squashed: intrinsic
      // width 12 and a band 8 px wide draw nothing. With no intrinsic width the value is -1 and
      // the band always draws.
      if (rightLimit <= bgRight - bgLeft) {
        availableBg.setBounds(bgLeft, bgTop, bgRight, bgBottom);
        availableBg.draw(c);
      }
    }
    //Progress bar
    if (progressBg != null) {
      // The progress band always starts at the x of progress 0, not at the available range.
      bgLeft = (int) progressToX(0.0);
      bgTop = getDrawableTop(progressBg);
      bgRight = (int) progressToX(progress);
      bgBottom = getDrawableBottom(progressBg);
      rightLimit = progressBg.getIntrinsicWidth();
      if (rightLimit <= bgRight - bgLeft) {
        progressBg.setBounds(bgLeft, bgTop, bgRight, bgBottom);
        progressBg.draw(c);
      }
    }
    //Mark bar
    if (markBg != null) {
      bgTop = getDrawableTop(markBg);
      bgBottom = getDrawableBottom(markBg);
      // Markers draw after the progress band, so they cover it, and they have no minimum width
      // check, so a span one unit wide still draws.
      for (Object marker1 : markers) {
        MarkerSpan marker = (MarkerSpan) marker1;
        bgLeft = (int) progressToX((float) marker.getStart() / getMax());
        bgRight = (int) progressToX((float) marker.getEnd() / getMax());
        markBg.setBounds(bgLeft, bgTop, bgRight, bgBottom);
        markBg.draw(c);
      }
    }
    // Drawn last so the thumb sits on top of every band.
    drawThumb(progressToX(progress), c);
  }

  private void drawThumb(float x, Canvas canvas) {
    Bitmap bmp = thumbNormal;
    // Disabled wins over pressed; if the matching bitmap is missing, the normal thumb is used.
    if (!isEnabled() && thumbDisabled != null) {
      bmp = thumbDisabled;
    } else if (isPressed() && thumbPressed != null) {
      bmp = thumbPressed;
    }

    // Centres the bitmap on x horizontally and on the view's vertical middle.
    canvas.drawBitmap(bmp, x - thumbHalfWidth, (0.5f * getHeight()) - thumbHalfHeight, paint);
  }

}
