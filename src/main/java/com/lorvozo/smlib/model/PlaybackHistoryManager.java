package com.lorvozo.smlib.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.PreferenceStore;

/**
 *
 * Historical Episode storage mechanism.
 *
 * This manager maintains history based on the last watched episodes.
 * History size is maintained by this manager.
 *
 * When a new episode is added, it attempts to find if the episode is already contained in the history.
 * If it is in the history, then it is moved to the head of the history.
 * If it is not, then it is inserted at the head and the oldest element is dropped when the history is full.
 * The element at the start of the list is always the most recent.
 *
 **/
public class PlaybackHistoryManager {

    /**
     * Enforced only when a new episode is added. Null slots left by loadHistory count toward this
     * limit.
     */
    private final int maxHistorySize = 10;

    private final String logTag = "SMHistoryManager";
    protected final String historyPrefKey = "SM_PLAYBACK_HISTORY";

    protected final String indexKey = "historyIndex";
    protected final String seriesNameKey = "seriesName";
    protected final String episodeIdKey = "episodeId";
    protected final String positionKey = "playbackPosition";
    protected final String durationKey = "playbackDuration";

    protected ArrayList  history = new ArrayList();

    private ContentCache episodeStore = null;
    private HistoryListener listener = null;

    private static PlaybackHistoryManager instance = null;

    public PlaybackHistoryManager() {
        episodeStore = ContentCache.getInstance();
        reload();
    }

    public static PlaybackHistoryManager getInstance() {

        if(instance == null) {
            instance = new PlaybackHistoryManager();
        }

        return instance;
    }

    /**
     * Stored as an unordered string set, so each entry carries its list index to let loadHistory
     * restore the order. Null slots are skipped, which leaves gaps in the indices.
     */
    private void saveHistory() {

        Set toSet = new HashSet();
        SMEpisode e;

        int count = history.size();
        for(int i = 0; i < count; ++i){
            try {

                e = (SMEpisode)history.get(i);
                if(e != null) {

                    JSONObject historyRoot = new JSONObject();

                    historyRoot.put(indexKey,           i);
                    historyRoot.put(seriesNameKey,      e.getSeriesKey());
                    historyRoot.put(episodeIdKey,       e.getVideoId());
                    historyRoot.put(positionKey,        e.getWatchedSeconds());
                    historyRoot.put(durationKey,        e.getDurationSeconds());

                    toSet.add(historyRoot.toString());

                }
            } catch (JSONException ex) {
                AppLog.logException(logTag, "Failed to save history item", ex);
            }
        }

        PreferenceStore.putStringSet(historyPrefKey, toSet);
    }

    /**
     * Pre-filling with nulls lets history.set(index) work for any index below size.
     */
    protected void resize(int size) {

        history.clear();
        history.ensureCapacity(size);
        for(int i = 0; i < size; ++i){
            history.add(null);
        }

    }

    public boolean contains(SMEpisode episode) {

        // Matching relies on SMEpisode.equals.
        int index = history.lastIndexOf(episode);

        return index != -1;
    }

    public void reload() {
        loadHistory();
    }

    public void addToHistory(SMEpisode episode) {

        // When the episode is already at the head, the order is kept, but it is still saved and
        // the listener is still notified.
        int i = history.lastIndexOf(episode);

        if(i != 0) {

            if(i != -1) {

                history.remove(i);
            } else {

                /**
                 * The episode isnt in the list, so
                 * trim the oldest item
                 **/
                if( history.size() == maxHistorySize ) {
                    // Runs only when the size is exactly maxHistorySize.
                    int last = history.size()-1;
                    history.remove(last);
                }
            }

            history.add(0, episode);
        }
        saveHistory();

        if(listener != null) {
            listener.onEpisodeAdded(episode);
        }
    }

    /**
     * Restores the history from preferences. Entries whose episode can't be found stay empty.
     */
    public void loadHistory() {

        SMEpisode episode;
        // Without a stored set, the current list is kept unchanged.
        Set fromSet = PreferenceStore.getStringSet(historyPrefKey);
        if(fromSet == null) {
            return;
        }

        // Slots whose episode is not found stay null.
        resize(fromSet.size());

        Iterator  i = fromSet.iterator();
        while(i.hasNext()) {

            try {

                JSONObject historyRoot = new JSONObject((String)i.next());
                String seriesName = historyRoot.getString(seriesNameKey);
                String episodeId = historyRoot.getString(episodeIdKey);

                episode = episodeStore.findEpisode(seriesName, episodeId);
                if (episode != null) {

                    int  historyIndex   =     historyRoot.getInt(indexKey);
                    int  position       =     historyRoot.getInt(positionKey);
                    int  duration       =     historyRoot.getInt(durationKey);

                    episode.setWatchedSeconds(position);
                    episode.setDurationSeconds(duration);
                    try {
                        // Indices can exceed the set size because saved indices include skipped
                        // null slots. For example, history [null, A] saves A with index 1;
                        // reloading sizes the list to 1, so the list is grown to fit A here.
                        while(history.size() <= historyIndex) {
                            history.add(null);
                        }
                        history.set(historyIndex, episode);
                    } catch(IndexOutOfBoundsException e)  {
                        AppLog.logError(logTag, "Failed to set history item at historyIndex : " + historyIndex + " on list mHistory of size : " + history.size());
                        AppLog.logError(logTag, "JSON object was : seriesName[" + seriesName + "] historyIndex[" + historyIndex + "]  position[" + position + "] duration[" + duration + "].");
                        AppLog.logException(logTag, "Failed to set history item : ", e);
                    }
                }
            } catch (JSONException e) {
                AppLog.logException(logTag, "Failed to load history item", e);
            }
        }

    }

    public void removeFromHistory(SMEpisode episode) {

        // Removes the first match only. The list is saved and the listener notified even when the
        // episode was absent.
        history.remove(episode);
        saveHistory();
        if(listener != null) {
            listener.onEpisodeRemoved(episode);
        }
    }
}
