/*
 * Shows one episode's detail page, with its title, season and episode number, runtime, director,
 * cast, description and thumbnail, plus play, login-to-watch and all-episodes controls. onAttach
 * casts the host to EpisodeActions. onCreateView then finds the views, wires the click listeners,
 * reads the series id from the host and looks the episode up in ContentCache by that id and the
 * stored position. The position comes from setPosition before the view is built or, after
 * recreation, from the saved bundle.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.SMMediaContent;
import com.lorvozo.smlib.model.UserManager;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.helpers.TrackingFacade;
import com.lorvozo.smtemplateapptween.helpers.TypefaceHelper;

import java.util.List;

public class EpisodeFragment extends BaseFragment implements ImageLoader.ImageListener {
    /**
     * Package-private so the click listeners can call the host; set in onAttach, which must run
     * before onCreateView.
     */
    EpisodeActions callback;

    /**
     * Stays null until onCreateView finds the cached episode; listeners pass it as is, so it can
     * be null when no position was set or the cache lacked it.
     */
    SMEpisode episode = null;

    private TextView titleView;
    private ImageView thumbnailView;
    private ImageView loginToWatchIcon;
    private ImageView playIcon;
    private TextView titleText;
    private TextView numberView;
    private TextView durationView;
    private TextView writtenByView;
    private TextView directedByView;
    private TextView descriptionView;
    private TextView allEpisodesView;

    /**
     * -1 means no episode was chosen, and onCreateView then skips the lookup and binding.
     */
    private int position = -1;
    private String seriesId;

    /**
     * Fills the views from episode, so it needs onCreateView's view lookups done and a non-null
     * episode. titleView is checked because the layout may lack the series title view; the other
     * views are used unguarded.
     */
    private void bindEpisode() {

        if (titleView != null) {
            titleView.setText(episode.getGuid());
        }
        titleText.setText(episode.getTitle());

        numberView.setText(
                getResources()
                        .getString(
                                StringResourceIds.season_episode,
                                episode.getSeason(),
                                episode.getEpisodeNumber()));

        // Only the first media content's duration is shown. For example, 1530 seconds gives 25.5
        // and Math.round makes it 26. With no media contents the duration view keeps its layout
        // text.
        if (episode.getMediaContents().size() > 0) {
            // duration is given in seconds, shown rounded to minutes
            durationView.setText(getResources()
                    .getString(
                            StringResourceIds.runtime,
                            Math.round(((SMMediaContent) episode.getMediaContents().get(0)).getDuration() / 60.0F))
            );
        }
        // With no director the line is hidden rather than left blank.
        if (episode.getDirector() != null) {
            directedByView.setText(getResources().getString(StringResourceIds.directed_by, episode.getDirector()));
        } else {
            directedByView.setVisibility(View.GONE);
        }
        // Names come from getActors and are joined with a leading space. For example, [Ann, Bo]
        // becomes " Ann, Bo", placed right after the starring text.
        List<String> writtenByList = episode.getActors();

        // A null or empty cast list leaves the view's layout text unchanged.
        if (writtenByList != null && writtenByList.size() != 0) {

            StringBuilder writtenByNames = new StringBuilder();

            for (int i = 0; i < writtenByList.size(); i++) {
                if (i == 0) {
                    writtenByNames.append(" " + writtenByList.get(i));
                } else {
                    writtenByNames.append(", " + writtenByList.get(i));
                }
            }

            writtenByView.setText(
                    getResources().getString(StringResourceIds.starring) + writtenByNames.toString());

        }

        descriptionView.setText(episode.getDescription());

        // Only hides the login icon here; showing it again for signed-out users is left to
        // refreshWatchVisibility.
        UserManager user = UserManager.getInstance();

        if (user != null) {

            if (user.isAuthorized()) {
                loginToWatchIcon.setVisibility(View.GONE);
            }

        }

        // The result arrives through onResponse, possibly more than once.
        getRequestQueue().get(episode.getThumbnailUrl(), this);
    }

    /**
     * Takes effect only if called before the view is created, since onCreateView reads position
     * once.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            thumbnailView.setImageBitmap(bitmap);
        }
    }

    /**
     * Needs seriesId and episode set. For example, series id s1 and title Pilot report the page
     * s1/Pilot and the channel Pilot.
     */
    public void trackEpisodeView() {

        TrackingFacade.trackPage(seriesId + "/" + episode.getTitle());
        TrackingFacade.trackChannel(episode.getTitle());

    }

    /**
     * Runs from onResume so the icon follows sign-in changes made while paused; with no
     * UserManager instance the icon is left as it is.
     */
    public void refreshWatchVisibility() {

        UserManager user = UserManager.getInstance();

        if (user != null) {

            if (user.isAuthorized()) {
                loginToWatchIcon.setVisibility(View.GONE);
            } else {
                loginToWatchIcon.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement EpisodeActions fails here with ClassCastException.
        callback = (EpisodeActions) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(LayoutIds.episode_fragment, container, false);

        titleView = (TextView) baseView.findViewById(ViewIds.episode_series_title);

        loginToWatchIcon = (ImageView) baseView.findViewById(ViewIds.episode_login_to_watch);

        titleText = (TextView) baseView.findViewById(ViewIds.episode_title);

        playIcon = (ImageView) baseView.findViewById(ViewIds.episode_play);
        numberView = (TextView) baseView.findViewById(ViewIds.episode_info_episode_number);
        durationView = (TextView) baseView.findViewById(ViewIds.episode_info_duration);
        writtenByView = (TextView) baseView.findViewById(ViewIds.episode_info_written_by);
        directedByView = (TextView) baseView.findViewById(ViewIds.episode_info_directed_by);
        descriptionView = (TextView) baseView.findViewById(ViewIds.episode_info_description);
        allEpisodesView = (TextView) baseView.findViewById(ViewIds.episode_info_all_episodes);
        thumbnailView = (ImageView) baseView.findViewById(ViewIds.episode_thumbnail);

        if (titleView != null) {
            TypefaceHelper.applyTitleFont(getActivity(), titleView);
        }
        TypefaceHelper.applyTitleFont(getActivity(), titleText);
        TypefaceHelper.applyTitleFont(getActivity(), numberView);
        TypefaceHelper.applyTitleFont(getActivity(), durationView);
        TypefaceHelper.applyTitleFont(getActivity(), writtenByView);
        TypefaceHelper.applyTitleFont(getActivity(), directedByView);

        thumbnailView.setImageDrawable(getActivity().getResources().getDrawable(DrawableResources.shp_placeholder_large));

        // Read after onAttach has set callback; used for the cache lookup and page tracking.
        seriesId = callback.getSeriesId();

        playIcon.setOnClickListener(new EpisodePlayListener(this));

        loginToWatchIcon.setOnClickListener(new LoginToWatchListener(this));

        allEpisodesView.setOnClickListener(new AllEpisodesListener(this));

        // A saved position overrides one given by setPosition, restoring the same episode after
        // recreation.
        if (savedInstanceState != null) position = savedInstanceState.getInt("position");

        if (position != -1) {

            episode = ContentCache
                    .getInstance()
                    .getEpisode(seriesId, position);

            if (episode != null) bindEpisode();

        }

        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWatchVisibility();

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved even when it is -1, so a recreated fragment that had no episode stays empty.
        bundle.putInt("position", this.position);
    }

}
