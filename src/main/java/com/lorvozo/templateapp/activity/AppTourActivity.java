package com.lorvozo.templateapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.templateapp.fragments.TourActionListener;
import com.lorvozo.templateapp.fragments.TourHost;

/**
 * The activity for the initial tour of the application. The number of pages comes from {@link #getPageCount()}.
 * When the tour finishes, the {@link Intent} passed as the "nextActivityIntent" extra, if any, is started.
 * 
 * 
 */
public abstract class AppTourActivity extends BaseActivity implements TourHost, TourActionListener {
    private ViewPager pager;

    private TourPagerAdapter adapter;

    private Intent nextIntent = null;

    /**
     * Move on from the given page. With the flag set, the last page wraps to the first and any other page finishes
     * the tour; otherwise the last page finishes the tour and any other page advances to the next one.
     * 
     */
    @Override
    public void onTourAction(boolean circular, int currentPage) {
        // With 3 pages and circular set, page 2 jumps back to 0, while pages 0 and 1 finish.
        // Without the flag, page 2 finishes and page 0 moves to 1. Jumps are not animated.
        if (circular) {
            if (currentPage == adapter.getCount() - 1) {
                pager.setCurrentItem(0, false);
            }
            else {
                finish();
            }
        }
        else {
            if (currentPage == adapter.getCount() - 1) {
                finish();
            }
            else {
                pager.setCurrentItem(currentPage + 1, false);
            }
        }
    }

    /**
     * Subclasses return true to keep the tour out of the analytics; it is tracked by default.
     */
    protected boolean isTrackingDisabled() {
        return false;
    }

    /**
     * Exit activity by finishing. In addition, start up the next activity, if one was given.
     * 
     */
    @Override
    public void finish() {
        // Every finish() call launches the next intent first, whatever triggered it. Without the
        // extra, nextIntent is null and nothing is launched.
        if (nextIntent != null) {
            startActivity(nextIntent);
        }
        super.finish();
    }

    /**
     * Set up the tour pager and read the intent to launch after the tour from the "nextActivityIntent" extra.
     * 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (!isTrackingDisabled()) {
            OmnitureTrackingHelper.onLoad();
        }

        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.activity_app_tour);

        // Prepare the transition intent.
        nextIntent = getIntent().getParcelableExtra("nextActivityIntent");

        // Set up the simple page transitioner:
        pager = (ViewPager) findViewById(ViewIds.pager);
        // The page count comes from getPageCount, through the adapter.
        adapter = new TourPagerAdapter(this, getFragmentManager());

        pager.setAdapter(adapter);
        // Swipes are blocked; pages change only through onTourAction.
        pager.setOnTouchListener(new TouchBlocker(this));
        pager.setCurrentItem(0);
    }
}
