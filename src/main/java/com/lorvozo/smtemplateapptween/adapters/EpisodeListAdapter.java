package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.MediaItem;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.ViewIds;
import com.lorvozo.smtemplateapptween.views.EpisodeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Episodes adapter for list view. Also implements letter sectioning.
 */
public class EpisodeListAdapter extends BaseSectionAdapter {

    public EpisodeListAdapter(Context context, List episodes, ImageLoader imageLoader, ItemCallback callback) {
        super(context, episodes, imageLoader, callback);
    }

    /**
     * The section letter of an episode row: the first letter of its series, as the sections are built.
     */
    @Override
    protected char itemSectionLetter(Object item) {
        return Character.toUpperCase(((MediaItem) item).getSeriesName().charAt(0));
    }

    /**
     * Builds the episodes and the sections headers for letters. Sections are based on
     * series title, not episode title.
     * @param series
     */
    @Override
    protected void buildSections(List series) {
        // Counts episodes added so far, which is the row index of the next episode.
        int position = 0;
        List episodes = new ArrayList();
        for (int i = 0; i < series.size(); i++) {
            Series item = (Series) series.get(i);
            char sectionLetter = sectionLetter(item);
            // A section begins at the first series with a new letter; sorted input keeps letters
            // contiguous.
            if (sectionHeaders.size() == 0 || !sectionHeaders.get(sectionHeaders.size() - 1).equals(sectionLetter)) {
                // If that series has no cached episodes, this position equals the next section's
                // start.
                sectionPositions.put(sectionHeaders.size(), position);
                sectionHeaders.add(sectionLetter);
            }
            // Series missing from the cache contribute no rows.
            ArrayList<SMEpisode> seriesEpisodes = ContentCache.getInstance().getEpisodesForSeries(item.getTitle());
            if (seriesEpisodes != null) {
                for (SMEpisode episode : seriesEpisodes) {
                    episodes.add(episode);
                    position++;
                }
            }
        }
        items = episodes;
    }

    /**
     * Inflate and set an episode view content. If the item is the first item in the section, the section letter is
     * shown in the header view based on the section number. Header views are GONE for all other items.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, LayoutIds.list_episode_item, null);
        }
        EpisodeItem episodeItem = (EpisodeItem) view.findViewById(ViewIds.episode_item);
        SMEpisode episode = (SMEpisode) items.get(i);
        episodeItem.bindItem(episode, getImageLoader());

        TextView header = (TextView) view.findViewById(ViewIds.header);
        // Headers are hidden on every other row because recycled views keep the visibility set for
        // a previous row.
        if (isSectionStart(i)) {
            header.setText(sectionHeaders.get(getSectionForPosition(i)).toString());
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled view reports its current episode.
        episodeItem.setOnClickListener(new EpisodeClickListener(this, episode));

        return view;
    }

}
