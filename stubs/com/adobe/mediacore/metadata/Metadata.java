/*
 * Stand-in for Adobe Primetime's Metadata: a string-keyed bag of values attached to a media
 * resource, a notification or a timed-metadata event.
 */
package com.adobe.mediacore.metadata;

import java.util.Set;

public interface Metadata {
    void setValue(String key, String value);

    String getValue(String key);

    boolean containsKey(String key);

    Set<String> keySet();
}
