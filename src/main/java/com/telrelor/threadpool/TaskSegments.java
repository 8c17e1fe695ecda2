/*
 * Group of task accessors, one per priority level, where index 0 is served first. Tasks go into
 * the segment named by their priority. Takes scan the segments in index order and discard
 * cancelled tasks while reporting them to the listener. All methods are synchronized on this
 * object. BlockingTaskQueue calls them while holding its own lock, so the lock order is queue
 * lock, then this monitor, then the accessor.
 */
package com.telrelor.threadpool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TaskSegments {

    private final int segmentCount;
    private final TaskAccessor[] accessors;
    private TaskListener handler;

    public TaskSegments(TaskAccessor[] sources, TaskListener listener) {
        segmentCount = sources.length;
        // The array is copied, so later changes to the caller's array do not affect the segments;
        // the accessor objects themselves are shared.
        accessors = new TaskAccessor[segmentCount];
        handler = listener;

        for (int i = 0; i < segmentCount; i++) {
            // A null accessor is rejected at construction, with its index in the message. An empty
            // array is accepted, but then any take finds nothing and any add fails on the index.
            if (sources[i] == null) {
                throw new IllegalArgumentException(
                        "The accessor provided at index " + i + " is null!");
            }

            accessors[i] = sources[i];
        }

    }

    /**
     * Within a segment, the loop keeps polling until it finds a live task or the segment runs
     * empty. Example: segment 0 holds only a cancelled X and segment 1 holds Y. X is removed and
     * reported as skipped, then Y is returned.
     */
    public synchronized PriorityTask takeFromSegments() {		    		
        // enumerate segments in priority order

        PriorityTask candidate = null;
        for (int i = 0; i < segmentCount; i++) {                
            				
            candidate = accessors[i].poll();

            while (candidate != null) {
                if (!candidate.isCancelled()) {
                    // found a good task, return it!
                    return candidate;
                } else {
                    // The listener runs while this monitor and the queue lock are held, so slow
                    // listener work delays every other queue operation.
                    handler.onTaskSkipped(candidate);
                }
                candidate = accessors[i].poll();                   
            }
        }
        return null;
    }
	
	public synchronized void addToSegment(PriorityTask task) {
		// The priority is used directly as the array index, so it must lie between 0 and
		// segmentCount - 1; any other value throws ArrayIndexOutOfBoundsException. Priority 0 goes
		// to the segment that is taken first.
		int segment = task.getPriority();
		accessors[segment].add(task);
	}
		
	/**
	 * Removes the task from whichever segment holds it.
	 */
	public synchronized boolean removeFromSegments(Object task) {
		// Stops at the first segment that held the task.
		for (int i = 0; i < segmentCount; i++) {
			if (accessors[i].remove(task)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copy of the queued tasks, segment by segment in priority order, cancelled ones included.
	 */
	public synchronized List listSegments() {
		List tasks = new ArrayList();
		for (int i = 0; i < segmentCount; i++) {
			for (Iterator it = accessors[i].iterator(); it.hasNext();) {
				tasks.add(it.next());
			}
		}
		return tasks;
	}
		
	/**
	 * Includes cancelled tasks that have not yet been polled away.
	 */
	public synchronized int totalSize() {
		int total = 0;
		
		for (int i = 0; i < segmentCount; i++) {
			total += accessors[i].size();
		}
		
		return total;
	}

    /**
     * Peeks without removing anything. It can return a cancelled task, since no cancellation check
     * is made here.
     */
    public synchronized Runnable pollFromSegments() {
        PriorityTask task = null;        
        // enumerate segments in priority order
        for (int i = 0; i < segmentCount; i++) {                
            
            task = accessors[i].peek();
            if (task != null) {                    
                return task;
            }
        }
        return null;
    }
}
