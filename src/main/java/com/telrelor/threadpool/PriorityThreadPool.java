/*
 * ThreadPoolExecutor that runs PriorityTask items from a BlockingTaskQueue and keeps a TaskTracker
 * informed. execute drops tasks that are already cancelled. beforeExecute records each start.
 * afterExecute reports each finished task to the listener as ready or skipped. Every Runnable
 * reaching execute, beforeExecute, afterExecute or remove is cast to PriorityTask, so only
 * PriorityTask instances may be handed to the pool.
 */
package com.telrelor.threadpool;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {

    
    private final TaskTracker taskTracker = new TaskTracker();
    private TaskListener listener;
    
    PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingTaskQueue workQueue, TaskListener listener) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        this.listener = listener;
    }

    /**
     * A task cancelled while it ran is reported as skipped rather than ready.
     */
    private void notifyFinished(PriorityTask task) {
        if (!task.isCancelled()) {
            listener.onTaskReady(task);
        } else {
            listener.onTaskSkipped(task);
        }
    }
    
    private void trackBeforeRun(Runnable r) {
        PriorityTask task = (PriorityTask) r;
        if (!task.isCancelled()) {
            taskTracker.onStarted(task);
        }
    }
	
	public void setMonitor(TaskMonitor monitor) {
		taskTracker.setMonitor(monitor);
	}

	/**
	 * The Throwable is not looked at: a task that is not cancelled is reported ready whether or
	 * not it threw.
	 */
	@Override
    protected final void afterExecute(Runnable r, Throwable t) {

        super.afterExecute(r, t);

        if (listener != null) {
            notifyFinished((PriorityTask) r);
        }
    }

    /**
     * Tracking runs before the superclass hook, on the worker thread that is about to run the
     * task.
     */
    @Override
    protected final void beforeExecute(Thread t, Runnable r) {

        trackBeforeRun(r);
        super.beforeExecute(t, r);

    }

    /**
     * Cancelled tasks are neither queued nor reported. After shutdown the tracker is not told, but
     * super.execute is still called and applies the pool's rejection handling.
     */
    @Override
    public void execute(Runnable command) {

        PriorityTask task = (PriorityTask) command;
        
        if (!task.isCancelled()) {
            
            if (!isShutdown()) {
                taskTracker.onQueued(task);
            }
            super.execute(task);
        }
    }

    /**
     * The tracker is notified before the removal is attempted, whether or not the task was still
     * queued.
     */
    @Override
    public boolean remove(Runnable task) {

        PriorityTask priorityTask = (PriorityTask) task;
        taskTracker.onRemoved(priorityTask);

        return super.remove(task);
    }

    /**
     * The tracker is cleared before the queue is drained and the workers are interrupted.
     */
    @Override
    public List shutdownNow() {
        taskTracker.clear();
        return super.shutdownNow();
    }
}
