/*
 * Checked exception that passes only its reason message to Exception.
 */
package com.lorvozo.smlib.cache;

public class AnalyticsException extends Exception
{
    public AnalyticsException(String reason)
    {
        super(reason);
    }
}
