/*
 * Builds a PriorityThreadPool with one core thread and two LinkedTaskQueues, then parks that
 * thread on a job blocked by a latch so that every other job has to queue. While the thread is
 * blocked, one queued job is flagged cancelled and another is removed. The latch is then released
 * and the pool shut down. The listener's two lists then show the run order, the skipped job, and
 * that the removed job was never reported.
 */
package com.lorvozo.ytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrelor.threadpool.LinkedTaskQueue;
import com.telrelor.threadpool.PoolBuilder;
import com.telrelor.threadpool.PriorityTask;
import com.telrelor.threadpool.PriorityThreadPool;
import com.telrelor.threadpool.TaskAccessor;
import com.telrelor.threadpool.TaskListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The README's thread pool example. */
public class ThreadPoolTest {

    /**
     * A job's run only waits on its latch: with a count of 0 it returns at once, and with a count
     * of 1 it blocks until countDown.
     */
    static class Job implements PriorityTask {
        final String name;
        final int priority;
        final CountDownLatch hold;
        /**
         * The flag is set on the test thread and read by the pool thread, hence volatile.
         */
        volatile boolean cancelled;

        Job(String name, int priority, CountDownLatch hold) {
            this.name = name;
            this.priority = priority;
            this.hold = hold;
        }

        public void run() {
            try {
                hold.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared, so the pool thread can still see
                // it.
                Thread.currentThread().interrupt();
            }
        }

        public boolean isCancelled() { return cancelled; }

        public int getPriority() { return priority; }

        public String toString() { return name; }
    }

    @Test
    public void runsQueuedTasksByPrioritySkipsACancelledOneAndDropsARemovedOne() throws Exception {
        final List<String> done = Collections.synchronizedList(new ArrayList<String>());
        final List<String> skipped = Collections.synchronizedList(new ArrayList<String>());
        PriorityThreadPool pool = new PoolBuilder(
                new TaskAccessor[] { new LinkedTaskQueue(), new LinkedTaskQueue() },
                new TaskListener() {
                    protected void onTaskReady(PriorityTask t)   { done.add(t.toString()); }
                    protected void onTaskSkipped(PriorityTask t) { skipped.add(t.toString()); }
                }).setCorePoolSize(1).build();
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch free = new CountDownLatch(0);
        pool.execute(new Job("first", 1, busy)); // holds the only thread while the others queue
        Job cancelled = new Job("cancelled", 0, free);
        Job removed = new Job("removed", 0, free);
        for (Job job : Arrays.asList(new Job("low", 1, free), new Job("high", 0, free), cancelled, removed, new Job("high2", 0, free))) {
            pool.execute(job);
        }
        cancelled.cancelled = true;
        // remove must report true, and the removed job then appears in neither done nor skipped.
        assertTrue(pool.remove(removed));
        busy.countDown();
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        // Priority 0 jobs (high, high2) run before priority 1 (low), each group in queue order;
        // first is listed because it was already running.
        assertEquals(Arrays.asList("first", "high", "high2", "low"), done);
        assertEquals(Arrays.asList("cancelled"), skipped);
    }
}
