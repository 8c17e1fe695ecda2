package com.lorvozo.templateapp.activity;

/**
 * Values associated with XML resources (non-layouts).
 * 
 */
public final class XmlRes {
    /**
     * Ids of XML resources; they must match the built resource table.
     */
    public static final int searchable = 2131034112;

    public static final int settings = 2131034113;
}
