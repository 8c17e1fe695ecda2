package com.lorvozo.smtemplateapptween;

/**
 * Resource id holder without any entries.
 */
public final class EmptyResources {
}
