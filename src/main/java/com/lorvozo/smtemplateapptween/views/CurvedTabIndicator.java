/*
 * ImageView that draws only a horizontal slice of its image, lined up with the selected tab. The
 * slice starts at the tab's window x position, is one tab-width wide and 100 pixels tall. setTabs
 * must be called before the first draw, because onDraw reads from the list. setSelected stores the
 * index and redraws.
 */
package com.lorvozo.smtemplateapptween.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorvozo.smtemplateapptween.DimensionResources;

import java.util.List;

public class CurvedTabIndicator extends ImageView {
    private List tabs;
    int selectedIndex = 0;

    public CurvedTabIndicator(Context context) {
        super(context);
    }

    public CurvedTabIndicator(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        // selectedIndex must be within the tab list, or get throws.
        View view = (View)this.tabs.get(this.selectedIndex);
        int[] coords = new int[2];
        // Window coordinates are used directly as canvas x. The slice therefore lines up with the
        // tab when this view's left edge sits at window x 0.
        view.getLocationInWindow(coords);
        int x = coords[0];
        // The height of 100 is in raw pixels, not a dimension resource.
        canvas.clipRect(new Rect(x, 0, x + getResources().getDimensionPixelSize(DimensionResources.actionbar_tab_width), 100));
        super.onDraw(canvas);
    }

    public void setSelected(int selectedIndex){
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    public void setTabs(List tabs){
        this.tabs = tabs;
    }
}
