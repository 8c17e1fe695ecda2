package com.lorvozo.smtemplateapptween.adapters;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;
import com.lorvozo.smtemplateapptween.LayoutIds;
import com.lorvozo.smtemplateapptween.views.EpisodeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of episode tiles with letter header.
 */
public class EpisodeGridAdapter extends GridSectionAdapter implements com.lorvozo.smtemplateapptween.views.GridCellProvider {

    public EpisodeGridAdapter(Context context, List shows, ImageLoader imageLoader, ItemCallback callback) {
        super(context, shows, imageLoader, callback);
    }

    /**
     * The section letter is the first letter of the series of the first item of the row.
     */
    @Override
    protected char itemSectionLetter(Object item) {
        // Takes the letter from the row's first episode, so a row must hold at least one cell.
        return Character.toUpperCase(((SMEpisode) ((List) item).get(0)).getSeriesName().charAt(0));
    }

    /**
     * A grid cell was clicked. Notify the click callback.
     */
    @Override
    public void onCellClicked(int location, View view) {
        callback.onEpisodeSelected(((EpisodeItem) view).getEpisode());
    }

    /**
     * Bind model content to a grid cell view.
     */
    @Override
    public void bindCell(int i, View view, Object episodeData) {
        EpisodeItem item = (EpisodeItem) view;
        item.bindItem((SMEpisode) episodeData, getImageLoader());
    }

    /**
     * Builds the contents of the grid. The content is contained in an outer list that is a list of rows (represented
     * by inner lists of cells). The inner lists are grouped by letter into a higher level (section) containing groups
     * of lists. For example,
     * <code>[[Action, Action, Action, Action, Action], [Adventure, Adventure, Adventure], [Comedy, Comedy, Comedy]]</code>
     * would be the contents for series data <code>[Action, Action, Action, Action, Action, Adventure, Adventure,
     * Adventure, Comedy, Comedy, Comedy]</code> when using 5 item rows.
     *
     * @param series Series list.
     */
    @Override
    protected void buildSections(List series) {
        List rows = new ArrayList();
        List currentRow = null;
        for (int i = 0; i < series.size(); i++) {
            Series item = (Series) series.get(i);
            // Series with no cached episodes add nothing, not even a header or a row.
            ArrayList<SMEpisode> episodes = ContentCache.getInstance().getEpisodesForSeries(item.getTitle());
            if (episodes == null || episodes.isEmpty()) {
                continue;
            }
            char itemSectionLetter = sectionLetter(item);
            // sectionHeaders is empty on the first pass, so a row is always created before
            // currentRow is used.
            if (sectionHeaders.size() == 0 || !sectionHeaders.get(sectionHeaders.size() - 1).equals(itemSectionLetter)) {
                // Records the row index where this letter begins, before the header is added so
                // that its index matches.
                sectionPositions.put(sectionHeaders.size(), rows.size());
                sectionHeaders.add(itemSectionLetter);
                currentRow = new ArrayList();
                rows.add(currentRow);
            }
            for (SMEpisode episode : episodes) {
                // Episodes of consecutive series with the same letter share rows. For example,
                // with 4 columns and two "A" series of 3 episodes each, the rows are
                // [A1,A1,A1,A2] and [A2,A2].
                if (currentRow.size() == getColumnCount()) {
                    currentRow = new ArrayList();
                    rows.add(currentRow);
                }
                currentRow.add(episode);
            }
        }

        items = rows;
    }

    /**
     * Creates an episode item grid view.
     * @param i Ignore.
     */
    @Override
    public View createCell(int i) {
        return View.inflate(context, LayoutIds.episode_item, null);
    }
}
