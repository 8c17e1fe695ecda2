/*
 * Stand-in for Adobe Primetime's DefaultMetadataKeys: the keys under which a media resource's
 * metadata carries ad settings.
 *  - AUDITUDE_METADATA_KEY: an AuditudeSettings node.
 *  - JSON_METADATA_KEY: an ad plan as JSON text (see MetadataResolver for its form).
 *  - TIME_RANGES_METADATA_KEY: how time ranges in the content are treated: "delete", "replace"
 *    or "mark".
 */
package com.adobe.mediacore.metadata;

public enum DefaultMetadataKeys {
    AUDITUDE_METADATA_KEY("auditude_metadata"),
    JSON_METADATA_KEY("json_metadata"),
    TIME_RANGES_METADATA_KEY("time_ranges_metadata");

    private final String value;

    DefaultMetadataKeys(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
