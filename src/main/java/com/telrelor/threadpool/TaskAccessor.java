package com.telrelor.threadpool;

/**
 * One priority segment of the pool's queue. LinkedTaskQueue (first in, first out) and LinkedSet
 * (last in, first out) implement it; both drop duplicates.
 */
public interface TaskAccessor extends Iterable {

    /** Removes and returns the next task of this segment, or null when it is empty. */
    PriorityTask poll();

    /** Returns the next task without removing it, or null when the segment is empty. */
    PriorityTask peek();

    boolean add(PriorityTask task);

    /** Removes the given task wherever it stands; false when it is not held. */
    boolean remove(Object task);

    int size();
}
