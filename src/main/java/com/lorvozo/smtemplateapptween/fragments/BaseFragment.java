/*
 * Shared base for these fragments, giving each one the image loader held by the SmApplication
 * instance.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.app.SmApplication;

public abstract class BaseFragment extends Fragment {

    /**
     * Only valid while attached, because getActivity() returns null before onAttach and after
     * detach, so this chain would throw.
     */
    public ImageLoader getRequestQueue() {
        return ((SmApplication) getActivity().getApplication())
                .getRequestQueue();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

    }

}
