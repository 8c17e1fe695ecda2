/*
 * Stand-in for Adobe Primetime's AuditudeSettings: the Auditude ad-server settings of a media
 * resource, kept as values and nodes of a MetadataNode.
 */
package com.adobe.mediacore.metadata;

public final class AuditudeSettings extends MetadataNode {
    public AuditudeSettings() {
    }

    public void setZoneId(String zoneId) {
        setValue("zoneId", zoneId);
    }

    public void setMediaId(String mediaId) {
        setValue("mediaId", mediaId);
    }

    public void setDomain(String domain) {
        setValue("domain", domain);
    }

    public void setDefaultMediaId(String defaultMediaId) {
        setValue("defaultMediaId", defaultMediaId);
    }

    public void setCreativeRepackagingEnabled(boolean enabled) {
        setValue("creativeRepackagingEnabled", String.valueOf(enabled));
    }

    public void setTargetingParameters(Metadata targetingParameters) {
        setNode("targetingParameters", targetingParameters);
    }

    public void setCustomParameters(Metadata customParameters) {
        setNode("customParameters", customParameters);
    }
}
