/*
 * Stand-in for support-v13's FragmentPagerAdapter (not served by Maven Central): a PagerAdapter
 * of support-v4 whose pages are android.app.Fragment objects. A page that leaves the pager is
 * detached, not removed, so the fragment stays with the FragmentManager and is attached again
 * when its position comes back.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends FragmentPages {


    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** A stable id for the page at the given position; used to find its fragment again. */
    public long getItemId(int position) {
        return position;
    }

    private static String pageTag(int containerId, long itemId) {
        return "pager:" + containerId + ":" + itemId;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = pageTag(container.getId(), getItemId(position));
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            transaction().add(container.getId(), fragment, tag);
        }
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
