/*
 * Callback base that the pool and the task segments use to report tasks: onTaskReady when a task
 * finished uncancelled, onTaskSkipped for cancelled ones.
 */
package com.telrelor.threadpool;

public abstract class TaskListener {
    
    protected abstract void onTaskReady(PriorityTask completed);
    protected abstract void onTaskSkipped(PriorityTask skipped);
}
