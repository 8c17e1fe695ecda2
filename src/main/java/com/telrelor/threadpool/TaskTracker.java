package com.telrelor.threadpool;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the set of tasks that were queued and have neither started nor been removed, and reports
 * each change to the TaskMonitor, if one is set. Tasks cancelled while waiting are dropped by the
 * queue without a start, so they are no longer counted as waiting.
 */
class TaskTracker {

    private final Set waiting = new LinkedHashSet();
    private TaskMonitor monitor;

    synchronized void setMonitor(TaskMonitor monitor) {
        this.monitor = monitor;
    }

    synchronized void onQueued(PriorityTask task) {
        waiting.add(task);
        if (monitor != null) {
            monitor.onTaskQueued(task, waitingCount());
        }
    }

    synchronized void onStarted(PriorityTask task) {
        waiting.remove(task);
        if (monitor != null) {
            monitor.onTaskStarted(task, waitingCount());
        }
    }

    synchronized void onRemoved(PriorityTask task) {
        waiting.remove(task);
        if (monitor != null) {
            monitor.onTaskRemoved(task, waitingCount());
        }
    }

    synchronized void clear() {
        waiting.clear();
        if (monitor != null) {
            monitor.onTasksCleared();
        }
    }

    private int waitingCount() {
        for (Iterator it = waiting.iterator(); it.hasNext();) {
            if (((PriorityTask) it.next()).isCancelled()) {
                it.remove();
            }
        }
        return waiting.size();
    }
}
