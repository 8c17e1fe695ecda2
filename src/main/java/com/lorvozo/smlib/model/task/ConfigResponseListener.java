package com.lorvozo.smlib.model.task;

/**
 * Interface for a class that can handle an asynchronous task result.
 */
public interface ConfigResponseListener {

    /**
     * Called to pass the result of a background task.
     *
     * @param result - The response from the server.
     */
    void onResponse(String result);
}
