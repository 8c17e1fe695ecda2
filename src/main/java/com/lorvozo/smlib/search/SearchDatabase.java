package com.lorvozo.smlib.search;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import com.lorvozo.smlib.model.ContentCache;
import com.lorvozo.smlib.model.SMEpisode;
import com.lorvozo.smlib.model.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * In-memory search index over the loaded series and episodes. load copies the catalogue from
 * ContentCache (StartupHelper does this after the feeds are in); query returns the matching rows
 * as a suggestion cursor: series rows first, then episode rows, each in catalogue order.
 */
public class SearchDatabase {
    private static SearchDatabase instance = null;

    private List<Row> rows = new ArrayList<Row>();

    /**
     * One searchable item: the texts shown and matched, its thumbnail and its stored key.
     */
    private static final class Row {
        final ContentType type;
        final String title;
        final String subtitle;
        final String imageUrl;
        final String key;
        final String match;

        Row(ContentType type, String title, String subtitle, String imageUrl, String key) {
            this.type = type;
            this.title = title == null ? "" : title;
            this.subtitle = subtitle == null ? "" : subtitle;
            this.imageUrl = imageUrl;
            this.key = key;
            this.match = (this.title + "\n" + this.subtitle).toLowerCase(Locale.getDefault());
        }
    }

    public static synchronized SearchDatabase getInstance() {
        if (instance == null) {
            instance = new SearchDatabase();
        }
        return instance;
    }

    /**
     * Replaces the index with the series and episodes held by the cache.
     */
    public synchronized void load(ContentCache cache) {
        List<Row> loaded = new ArrayList<Row>();
        for (Object item : cache.getSeries()) {
            Series series = (Series) item;
            loaded.add(new Row(ContentType.SERIES, series.getTitle(), null, series.getThumbnailUrl(),
                    new SeriesKey(series.getSeriesKey(), series.getThumbnailUrl()).toString()));
        }
        for (Object item : cache.getEpisodes()) {
            SMEpisode episode = (SMEpisode) item;
            Series series = cache.findSeries(episode.getSeriesKey());
            String seriesTitle = series != null ? series.getTitle() : episode.getSeriesName();
            EpisodeKey key = new EpisodeKey(episode.getSeriesKey(), episode.getVideoId(), episode.getSeason(),
                    episode.getEpisodeNumber(), episode.getThumbnailUrl(), episode.getAvailableDate(),
                    episode.getExpirationDate());
            loaded.add(new Row(ContentType.EPISODE, seriesTitle, episode.getTitle(), episode.getThumbnailUrl(),
                    key.toString()));
        }
        rows = loaded;
    }

    /**
     * Rows whose series or episode title contains the term, ignoring case; an empty term matches
     * everything. The cursor has the given columns; the known ones are BaseColumns._ID,
     * SearchManager.SUGGEST_COLUMN_TEXT_1 (series title), SUGGEST_COLUMN_TEXT_2 (episode title,
     * empty for a series), SUGGEST_COLUMN_ICON_2 (thumbnail URL), SUGGEST_COLUMN_INTENT_EXTRA_DATA
     * (EpisodeKey or SeriesKey text) and "type" (the ContentType name); any other column is null.
     */
    public synchronized Cursor query(String term, String[] projection, SearchScope scope) {
        String needle = term == null ? "" : term.toLowerCase(Locale.getDefault()).trim();
        MatrixCursor cursor = new MatrixCursor(projection);
        int id = 0;
        for (ContentType type : new ContentType[] {ContentType.SERIES, ContentType.EPISODE}) {
            boolean wanted = type == ContentType.SERIES ? scope.includesSeries() : scope.includesEpisodes();
            if (!wanted) {
                continue;
            }
            for (Row row : rows) {
                if (row.type == type && row.match.contains(needle)) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = columnValue(projection[i], row, id);
                    }
                    cursor.addRow(values);
                    id++;
                }
            }
        }
        return cursor;
    }

    private static Object columnValue(String column, Row row, int id) {
        if (BaseColumns._ID.equals(column)) {
            return id;
        } else if (SearchManager.SUGGEST_COLUMN_TEXT_1.equals(column)) {
            return row.title;
        } else if (SearchManager.SUGGEST_COLUMN_TEXT_2.equals(column)) {
            return row.subtitle;
        } else if (SearchManager.SUGGEST_COLUMN_ICON_2.equals(column) || SearchManager.SUGGEST_COLUMN_ICON_1.equals(column)) {
            return row.imageUrl;
        } else if (SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA.equals(column)) {
            return row.key;
        } else if ("type".equals(column)) {
            return row.type.toString();
        }
        return null;
    }
}
