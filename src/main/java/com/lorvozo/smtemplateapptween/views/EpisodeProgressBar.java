/*
 * View that fills a rectangle from its left edge, in the progress color. The rectangle spans the
 * full height and the given fraction of the width.
 */
package com.lorvozo.smtemplateapptween.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvozo.smtemplateapptween.ColorResources;

public class EpisodeProgressBar extends View {
	private float progress;
	private Paint paint = new Paint();
	
	public EpisodeProgressBar(Context context){
		this(context, null);
	}
	
	public EpisodeProgressBar(Context context, AttributeSet attrs){
		super(context, attrs);
		this.paint.setColor(getResources().getColor(ColorResources.progress_color));
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		// Example: a width of 200 and progress 0.25 give a 50-pixel fill. The cast truncates
		// fractional pixels.
		int width = (int)(getWidth() * this.progress);
		canvas.drawRect(0.0F, 0.0F, width, getHeight(), this.paint);
	}
	
	public void setProgress(float progress){
		this.progress = progress;
		// Values above 0.99 snap to 1, so 0.995 draws a full bar.
		if (this.progress > 0.99D) {
			this.progress = 1.0F;
		}
		invalidate();
	}
}
