/*
 * Draws one PIN position: a filled circle when filled is set and a vertical line when crossed is
 * set, both sized from the view height received in onSizeChanged. Setting the public flags does
 * not redraw the cell, so callers must invalidate it themselves.
 */
package com.lorvozo.templateapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvozo.templateapp.activity.ColorResources;

public class PinEntryCell extends View {
  public boolean filled = false;
  public boolean crossed = false;

  private int    cellSize;
  private float  radius;

  private Paint  paint;

  public PinEntryCell(Context context) {
    super(context);
    initPaint(context);
  } //PinEntryCell

  public PinEntryCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint(context);
  } //PinEntryCell

  public PinEntryCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(context);
  } //PinEntryCell

  private void initPaint(Context context) {
    // Not focusable, so key focus passes over individual cells.
    this.setFocusable(false);
    paint = new Paint();
    paint.setColor(getResources().getColor(ColorResources.settings_pin_enty_cell));
    paint.setAlpha(255);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(2);
  } //initPaint

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (filled) {
      canvas.drawCircle(cellSize / 2, cellSize / 2, radius, paint);
    } //if

    if (crossed) {
      // Vertical line through the centre, as long as the circle's diameter: with cellSize 60 and
      // radius 10 it runs from y 20 to y 40.
      canvas.drawLine(cellSize / 2, (cellSize - 2 * radius) / 2, cellSize / 2, (cellSize - 2 * radius) / 2 + 2 * radius, paint);
    } //if
  } //onDraw

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    cellSize = h;
    // Integer division happens before the float assignment, so a height of 50 gives radius 8, not
    // 8.33; width is ignored, so drawings are centred only in square cells.
    radius = cellSize / 6;
  } //onSizeChanged
} //PinEntryCell
