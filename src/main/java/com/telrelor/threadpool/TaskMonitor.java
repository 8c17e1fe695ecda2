package com.telrelor.threadpool;

/**
 * Observes the tasks of a PriorityThreadPool (see PriorityThreadPool.setMonitor). Each call gives
 * the task concerned and the number of tasks still waiting in the queue afterwards. The calls come
 * from the thread that queued or removed the task, or from the worker thread that starts it.
 */
public interface TaskMonitor {

    void onTaskQueued(PriorityTask task, int waiting);

    void onTaskStarted(PriorityTask task, int waiting);

    void onTaskRemoved(PriorityTask task, int waiting);

    /** The pool was shut down with shutdownNow; nothing is waiting any more. */
    void onTasksCleared();
}
