package com.lorvozo.smlib.search;

/**
 * Kind of a search row; its name is stored in the "type" column of the suggestion cursor.
 */
public enum ContentType {
    EPISODE,
    SERIES
}
