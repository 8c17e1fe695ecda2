/*
 * Dialog that lets the user pick TV ratings, prefilled with the host's current rating and titled
 * from the tv_ratings string. Saving passes the ratings string to the host activity, which must
 * implement RatingsCallback. A cancel from the view is reported separately from dismissal.
 * isRatingsSelected tells whether a save happened.
 */
package com.lorvozo.templateapp.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.StringResources;
import com.lorvozo.templateapp.activity.ViewIds;
import com.lorvozo.templateapp.view.RatingsControlView;
import com.lorvozo.templateapp.view.RatingsListener;

public class RatingsDialog extends DialogFragment implements RatingsListener {

    protected RatingsCallback callback;

    protected RatingsControlView ratingsView;
    private boolean ratingsSelected = false;

    @Override
    public void onCancel() {
        // Only notifies the host and does not dismiss; onRatingsDismissed follows only when the
        // dialog actually closes.
        callback.onRatingsCancelledByUser();
    }

    @Override
    public void onSave(String ratings) {
        // Set before the callback, so isRatingsSelected already reads true inside
        // onRatingsSubmitted or inside a dismissal it triggers.
        ratingsSelected = true;
        callback.onRatingsSubmitted(ratings);
    }

    public boolean isRatingsSelected(){
        return ratingsSelected;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (RatingsCallback)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.parental_control_rating_dialog, container);
        ratingsView = (RatingsControlView) view.findViewById(ViewIds.parent_rating_view);
        ratingsView.setCallback(this);
        ratingsView.setTitle(this.getResources().getString(StringResources.tv_ratings));
        ratingsView.layoutPinStep();
        // callback is available here because onAttach runs before onCreateView.
        ratingsView.setRatings(callback.getRating());
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        callback.onRatingsDismissed();
        super.onDismiss(dialog);
    }

}
