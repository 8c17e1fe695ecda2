package com.lorvozo.smlib.cache;

/**
 * a() always returns true.
 */
class AlwaysEnabledCallback extends b.a.a.g
{
    @Override
    public boolean a()
    {
        return true;
    }
}
