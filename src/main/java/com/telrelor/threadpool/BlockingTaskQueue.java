/*
 * Unbounded blocking queue that a PriorityThreadPool takes its work from. It stores PriorityTask
 * items in a TaskSegments that holds one accessor per priority level. Every operation runs under
 * one fair ReentrantLock. Producers go through enqueue, which signals notEmpty. Consumers go
 * through dequeueLocked, which hands out the first non-cancelled task from the lowest-numbered
 * non-empty segment. The count field tracks queued items and is rebuilt from the segments when it
 * drifts. The BlockingQueue methods at the bottom cast their arguments and call the matching *Task
 * methods.
 */
package com.telrelor.threadpool;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class BlockingTaskQueue extends AbstractQueue implements BlockingQueue {

    /**
     * Fair mode: threads waiting for the lock get it in arrival order, so blocked takers are
     * served first come, first served.
     */
    private final ReentrantLock lock = new ReentrantLock(true);
    /**
     * Awaited by takeTask and pollTimeout while nothing can be dequeued; enqueue signals it only
     * when count moves from 0 to 1.
     */
    private final Condition notEmpty;
    private final TaskSegments segments;
    /**
     * Item count kept under the lock by enqueue, dequeue and remove. It can differ from
     * segments.totalSize(), which is what size() reports. dequeueLocked resets it from totalSize()
     * when a take finds nothing.
     */
    private int count = 0;

    public BlockingTaskQueue(TaskAccessor[] sources, TaskListener listener) {

        segments = new TaskSegments(sources, listener);
        notEmpty = lock.newCondition();
    }

    private static void checkNotNull(Object o) {
        if (o == null)
            throw new NullPointerException();
    }

    /**
     * Caller must hold the lock. The cast means only PriorityTask instances can be queued; any
     * other Runnable throws ClassCastException before count changes.
     */
    private void enqueue(Runnable task) {
        segments.addToSegment((PriorityTask) task);
        count++;

        if (count == 1)
            notEmpty.signal();
    }

    /**
     * Caller must hold the lock. takeFromSegments already drops cancelled tasks and reports them,
     * so a null result means no live task is left. count is then reset from totalSize(), which
     * ends the loop once the segments are empty. Example: count is 2 but segment 0 holds only one
     * cancelled task. That task is skipped, null comes back, count becomes 0 and the method
     * returns null. If count is already 0, a task that is found is still returned, without a
     * decrement.
     */
    private PriorityTask dequeueLocked() {

        PriorityTask task = null;

        do {
            
            task = segments.takeFromSegments();

            if (count > 0) {
                if (task != null) {
                    count--;
                } else {
                    count = segments.totalSize();
                }
            }
        } while ((task == null || task.isCancelled()) && count > 0);

        // Cancellation is checked again, so a caller never receives a task that was cancelled
        // between selection and return.
        return (task != null && !task.isCancelled()) ? task : null;
    }

    /**
     * Looks at the head of the first non-empty segment without removing it. Unlike the take path,
     * this can return a cancelled task.
     */
    public Runnable peekTask() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return segments.pollFromSegments();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Waits at most the given time. awaitNanos returns the nanoseconds still left, so after each
     * wake-up, whether signalled or spurious, the dequeue is retried with the smaller budget.
     * Example: a 500 ms timeout starts at 500,000,000 ns; waking after 200 ms leaves about
     * 300,000,000 ns. An interrupt while waiting for the lock or the condition throws
     * InterruptedException.
     */
    public Runnable pollTimeout(long timeout, TimeUnit unit) throws InterruptedException {

        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();

        Runnable task = null;

        try {
            while ((task = dequeueLocked()) == null) {
                if (nanos <= 0) {
                    return null;
                }

                nanos = notEmpty.awaitNanos(nanos);
            }
        } finally {
            lock.unlock();
        }
        return task;
    }

    /**
     * Never refuses an item, because the queue has no capacity bound; a null item throws
     * NullPointerException.
     */
    public boolean offerTask(Runnable e) {
        checkNotNull(e);
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            enqueue(e);
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * The timeout is not used. With no capacity bound the insert never waits, and only an
     * interrupt while acquiring the lock stops it.
     */
    public boolean offerTimeout(Runnable item, long timeout, TimeUnit unit)
            throws InterruptedException {
        checkNotNull(item);
        final ReentrantLock lock = this.lock;

        lock.lockInterruptibly();

        try {
            enqueue(item);
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * Non-blocking take; returns null when no live task is queued.
     */
    public Runnable pollTask() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return dequeueLocked();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same insert as offerTask, except that an interrupt while waiting for the lock throws
     * InterruptedException.
     */
    public void putTask(Runnable e) throws InterruptedException {
        checkNotNull(e);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();

        try {
            enqueue(e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Blocks until a live task is available, retrying the dequeue after every wake-up.
     */
    public Runnable takeTask() throws InterruptedException {
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();

        try {
            Runnable task = null;
            while ((task = dequeueLocked()) == null) {
                notEmpty.await();
            }
            return task;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Empties the queue by taking tasks one at a time, so cancelled tasks met on the way are still
     * reported to the listener as skipped.
     */
    @Override
    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            while (dequeueLocked() != null)
                ;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Moves live tasks into c in priority order and returns how many were added. It stops as soon
     * as the segments are empty or only cancelled tasks remain.
     */
    @Override
    public int drainTo(Collection c) {
        checkNotNull(c);
        final ReentrantLock lock = this.lock;
        lock.lock();

        try {

            int n = 0;

            PriorityTask task = null;

            while (segments.totalSize() > 0
                    && (task = dequeueLocked()) != null) {
                c.add(task);
                ++n;
            }

            return n;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Works like drainTo(c) but takes at most maxElements; a limit of zero or less moves nothing.
     * Example: with three live tasks and maxElements 2, two tasks are moved and 2 is returned.
     */
    @Override
    public int drainTo(Collection c, int maxElements) {
        checkNotNull(c);
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = 0;
            Runnable task;

            task: for (int i = 0; i < maxElements; ++i) {
                task = dequeueLocked();
                if (task == null) {
                    break task;
                }
                c.add(task);
                ++n;

            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Iterates over a copy of the queued tasks taken under the lock, in priority order, so it never
     * throws ConcurrentModificationException. Its remove takes the last returned task out of the
     * queue, as ThreadPoolExecutor.purge expects.
     */
    @Override
    public Iterator iterator() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // The copy is made under the lock, but the returned iterator reads only that copy, so
            // later queue changes do not show in it.
            final Iterator snapshot = segments.listSegments().iterator();
            return new Iterator() {
                private Object last = null;

                @Override
                public boolean hasNext() {
                    return snapshot.hasNext();
                }

                @Override
                public Object next() {
                    last = snapshot.next();
                    return last;
                }

                @Override
                public void remove() {
                    if (last == null) {
                        throw new IllegalStateException();
                    }
                    // Goes through the queue's own remove, which takes the lock again and keeps
                    // the segments and count in step.
                    BlockingTaskQueue.this.remove(last);
                    last = null;
                }
            };
        } finally {
            lock.unlock();
        }
    }

    /**
     * The BlockingQueue entry points cast to Runnable, so a non-Runnable argument throws
     * ClassCastException.
     */
    @Override
    public boolean offer(Object e) {
        return offerTask((Runnable) e);
    }

    @Override
    public boolean offer(Object item, long timeout, TimeUnit unit)
            throws InterruptedException {
        return offerTimeout((Runnable) item, timeout, unit);
    }

    @Override
    public Object peek() {
        return peekTask();
    }

    @Override
    public Object poll() {
        return pollTask();
    }

    @Override
    public Object poll(long timeout, TimeUnit unit) throws InterruptedException {
        return pollTimeout(timeout, unit);
    }

    @Override
    public void put(Object e) throws InterruptedException {
        putTask((Runnable) e);
    }

    /**
     * Reported as unbounded, matching offer methods that never refuse an item.
     */
    @Override
    public int remainingCapacity() {
        return Integer.MAX_VALUE;
    }

    /**
     * Searches the segments in order and removes the first match. count is lowered only while it
     * is positive, so drift never makes it negative.
     */
    @Override
    public boolean remove(Object o) {
        if (o == null) {
            return false;
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (segments.removeFromSegments(o)) {
                if (count > 0) {
                    count--;
                }
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean removeAll(Collection c) {
        return false;
    }

    /**
     * Counts everything still held in the segments, including cancelled tasks that a take would
     * skip.
     */
    @Override
    public int size() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return segments.totalSize();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object take() throws InterruptedException {
        return takeTask();
    }

}
