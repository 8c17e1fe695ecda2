package com.lorvozo.smadobeprimetime.ads;

import com.adobe.mediacore.timeline.advertising.MetadataResolver;

/**
 * Places the ad breaks of an ad plan that a custom ad provider gives as JSON in the resource's
 * metadata under CUSTOM_AD_PROVIDER_METADATA_KEY (the same form MetadataResolver reads).
 */
public class CustomAdProviderResolver extends MetadataResolver {
	public CustomAdProviderResolver() {
		super("CUSTOM_AD_PROVIDER_METADATA_KEY");
	}
}
