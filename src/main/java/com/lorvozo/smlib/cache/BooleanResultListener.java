package com.lorvozo.smlib.cache;

/**
 * A callback that receives a single boolean outcome through onResult.
 */
public interface BooleanResultListener {
    public void onResult(boolean result);
}
