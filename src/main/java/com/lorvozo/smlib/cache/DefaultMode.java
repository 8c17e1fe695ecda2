package com.lorvozo.smlib.cache;

/**
 * Getting Default Item Info
 */
public enum DefaultMode {
    /**
     * name() and valueOf() use these spellings, so renaming a constant changes any stored or
     * parsed value.
     */
    NO_DEFAULT,
    DEFAULT_EPISODE,
    DEFAULT_SERIE,
}
