package com.lorvozo.smlib.cache;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;

/**
 ** a limited load queue wrapper: at most maxSize loads are active, the rest wait in a pending queue.
 */
public class LoadQueue{

    /**
     * Requests waiting for a free slot. push and pop both use the head, so the most recently
     * queued request starts first.
     */
    private LinkedBlockingDeque pending;
    /**
     * Active loads by key. Its size is compared with maxSize to decide whether a new load may
     * start.
     */
    private HashMap cache;
    private int maxSize = 2;
    public LoadQueue(int maxSize) {
        pending = new LinkedBlockingDeque();
        cache = new HashMap();
        this.maxSize = maxSize;
    }

    /**
     * removes an active load from the queue.
     *
     * @param key request identifier as defined by the queue implementor
     */

    synchronized protected void release(String key) {
        // A null key frees no slot, but a pending request is still tried.
        if(key != null) {
            cache.remove(key);
        }
        // Pops requests until one passes canLoad and starts it. A popped request that fails
        // canLoad is dropped, not queued again.
        while(!pending.isEmpty()) {
            LoadRequest request = (LoadRequest)pending.pop();
            if(request != null) {
                if(canLoad(request.getKey(), request.getValue()) ) {
                    load(request.getKey(), request.getValue());
                    break;
                }
            }
        }
    }
    /**
     * start a load request on the queue
     *
     * @param key request identifier as defined by the queue implementor
     * @param task the task to perform, the impl of LoadQueue will need to cast this to the appropriate type
     */

    synchronized protected void enqueue(String key, Object task) {
        // A key that is already active is ignored. A duplicate in pending is found through
        // LoadRequest.equals, which compares keys only.
        if(!cache.containsKey(key)) {
            LoadRequest request = new LoadRequest(this, key, task);
            if(!pending.contains(request)) {
                // Starts at once while fewer than maxSize loads are active. Otherwise the request
                // waits.
                if(cache.size() < maxSize) {
                    load(key, task);
                } else {
                    pending.push(new LoadRequest(this, key, task));
                }
            }

        }
    }
    /**
     * check if an item can be loaded onto the queue
     *
     * @param key request identifier as defined by the queue implementor
     * @param task the task to perform, the impl of LoadQueue will need to cast this to the appropriate type
     * @return returns true if the item can be loaded
     */
    synchronized protected boolean canLoad(String key, Object task) {
        return true;
    }
    /**
     * this is the meat of the queue, it stores the item as an active load
     *
     * @param key request identifier as defined by the queue implementor
     * @param task the task to perform, the impl of LoadQueue will need to cast this to the appropriate type
     */
    protected void load(String key, Object task) {
        // An overriding load must still reach this put, so the key counts as active and release
        // can free it.
        cache.put(key, task);
    }
}
