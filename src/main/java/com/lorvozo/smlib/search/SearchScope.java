/*
 * Chooses the row kinds SearchDatabase.query returns; ALL covers both series and episode rows.
 */
package com.lorvozo.smlib.search;

/**
 * Which content a search covers.
 */
public enum SearchScope {
    ALL,
    SERIES,
    EPISODES;

    boolean includesSeries() {
        return this == ALL || this == SERIES;
    }

    boolean includesEpisodes() {
        return this == ALL || this == EPISODES;
    }
}
