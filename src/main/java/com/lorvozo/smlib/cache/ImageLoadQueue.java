/*
 * Runs image decodes through LoadQueue with at most two active at once, through a lazily created
 * shared instance. loadImage wraps the caller's callback so the slot is released when decoding
 * ends, and enqueues a DecodeImageTask keyed by URL. When the queue admits a request, load records
 * it as active and starts the task on the thread pool. When a slot frees, a pending request whose
 * callback's isLoading returns false is dropped.
 */
package com.lorvozo.smlib.cache;

import android.os.AsyncTask;

/**
 * queue for async image loading, limits the number of images loading at the same time
 */
public class ImageLoadQueue extends LoadQueue {
    private static ImageLoadQueue instance = null;

    public ImageLoadQueue( ) {
        // Two is the active-load limit handed to LoadQueue.
        super(2);

    }
    public static synchronized ImageLoadQueue getInstance() {
        if (instance == null) {
            instance = new ImageLoadQueue();
        }
        return instance;
    }
    public boolean loadImage(String url, com.lorvozo.smlib.model.task.BitmapCallback callback) {
        ImageLoadCallbackWrapper wrapper = new ImageLoadCallbackWrapper(this, url, callback);
        enqueue(url, new com.lorvozo.smlib.model.task.DecodeImageTask(wrapper));
        return true;
    }


    protected synchronized boolean fetchImage(String imageUrl, com.lorvozo.smlib.model.task.DecodeImageTask loadTask) {
        com.lorvozo.smlib.model.task.BitmapCallback callback = loadTask.getCallback();
        return (callback != null) ? callback.isLoading(imageUrl) : true;

    }

    protected void startImageTask(String imageUrl, com.lorvozo.smlib.model.task.DecodeImageTask loadTask) {
        // The task is recorded as active before it starts, so a fast completion that calls release
        // finds the key to remove.
        super.load(imageUrl, loadTask);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                imageUrl
        });
    }

    @Override
    protected boolean canLoad(String key, Object task) {
        return fetchImage(key, ((com.lorvozo.smlib.model.task.DecodeImageTask)task));
    }

    @Override
    protected void load(String key, Object task) {
        startImageTask(key, (com.lorvozo.smlib.model.task.DecodeImageTask)task);
    }

}
