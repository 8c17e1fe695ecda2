/*
 * Stand-in for support-v13's FragmentStatePagerAdapter (not served by Maven Central): a
 * PagerAdapter of support-v4 whose pages are android.app.Fragment objects. A page that leaves
 * the pager is removed from the FragmentManager after its state is saved; the state is given
 * back to the new fragment when the position is shown again, and is kept across saveState /
 * restoreState.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends FragmentPages {

    private static final String KEY_STATES = "states";
    /**
     * Added page fragments go into the bundle under page0, page1 and so on, whereas support-v13
     * uses f0, f1. restoreState here reads only the page prefix.
     */
    private static final String KEY_PAGE = "page";

    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    private static <T> void setAt(ArrayList<T> list, int position, T value) {
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }
        Fragment fragment = getItem(position);
        if (position < savedStates.size() && savedStates.get(position) != null) {
            fragment.setInitialSavedState(savedStates.get(position));
        }
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        setAt(fragments, position, fragment);
        transaction().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        setAt(savedStates, position,
                fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        setAt(fragments, position, null);
        transaction().remove(fragment);
    }

    @Override
    public Parcelable saveState() {
        // Unlike support-v13, which returns null when no state was saved and no page is added,
        // this stub always returns a Bundle, possibly an empty one.
        Bundle state = new Bundle();
        state.putParcelableArrayList(KEY_STATES, new ArrayList<Parcelable>(savedStates));
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                fragmentManager.putFragment(state, KEY_PAGE + i, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        ArrayList<Parcelable> states = bundle.getParcelableArrayList(KEY_STATES);
        savedStates = new ArrayList<Fragment.SavedState>();
        if (states != null) {
            for (Parcelable each : states) {
                savedStates.add((Fragment.SavedState) each);
            }
        }
        fragments.clear();
        for (String key : bundle.keySet()) {
            if (key.startsWith(KEY_PAGE)) {
                Fragment fragment = fragmentManager.getFragment(bundle, key);
                if (fragment != null) {
                    fragment.setMenuVisibility(false);
                    setAt(fragments, Integer.parseInt(key.substring(KEY_PAGE.length())), fragment);
                }
            }
        }
    }
}
