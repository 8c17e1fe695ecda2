/*
 * Checked exception whose only content is the reason message.
 */
package com.lorvozo.smlib.cache;

public class ServiceException extends Exception
{
    public ServiceException(String reason)
    {
        super(reason);
    }
}
