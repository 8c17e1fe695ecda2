package com.lorvozo.smlib.cache;

import java.util.HashMap;

/**
 * Listener for Parsing SMIL Strings.
 */
public interface SmilParseListener {
    /**
     * Keys and values are Strings; SmilParser never passes a null map.
     */
    public void onParsed(HashMap properties);
}
