/*
 * Holds one pending key and task for LoadQueue. equals compares keys only, so the queue's
 * pending.contains check treats two requests for the same key as duplicates, whatever their tasks.
 */
package com.lorvozo.smlib.cache;

/**
 *  Container class to save queued load requests
 */
class LoadRequest  {
    final LoadQueue owner;
    private String key;
    private Object value;

    public LoadRequest(LoadQueue owner, String key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof LoadRequest) {
            LoadRequest key1 = (LoadRequest) o;
            return key.equals(key1.key);
        } else {
            return false;
        }

    }
}
