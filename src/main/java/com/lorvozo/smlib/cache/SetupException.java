/*
 * Checked exception built from a single reason message string.
 */
package com.lorvozo.smlib.cache;

public class SetupException extends Exception
{
    public SetupException(String reason)
    {
        super(reason);
    }
}
