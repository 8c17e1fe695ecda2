package com.telrelor.threadpool;

/**
 * A unit of work for PriorityThreadPool. The priority is the index of the segment (TaskAccessor)
 * it is queued in, from 0 (runs first) to the number of segments - 1. A task that reports itself
 * cancelled is dropped instead of run, and the TaskListener hears of it as skipped.
 */
public interface PriorityTask extends Runnable {

    boolean isCancelled();

    int getPriority();
}
