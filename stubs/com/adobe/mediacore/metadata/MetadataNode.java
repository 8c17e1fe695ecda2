/*
 * Stand-in for Adobe Primetime's MetadataNode: a Metadata holding string values and nested
 * Metadata nodes under their own keys.
 */
package com.adobe.mediacore.metadata;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MetadataNode implements Metadata {
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, Metadata> nodes = new LinkedHashMap<String, Metadata>();

    public MetadataNode() {
    }

    @Override
    public void setValue(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    public void setNode(String key, Metadata node) {
        nodes.put(key, node);
    }

    /** The node stored under key, or null. */
    public Metadata getNode(String key) {
        return nodes.get(key);
    }

    /** True for a key that holds a value or a node. */
    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key) || nodes.containsKey(key);
    }

    @Override
    public Set<String> keySet() {
        Set<String> keys = new LinkedHashSet<String>(values.keySet());
        keys.addAll(nodes.keySet());
        return keys;
    }

    @Override
    public String toString() {
        return "values=" + values + " nodes=" + nodes;
    }
}
