/*
 * Forward, read-only iterator over a chain of Node objects. It follows next links from its start
 * node until it reaches null. Nodes are read live with no locking or copying, so changes made to
 * the list during iteration show through. remove is not supported.
 */
package com.telrelor.threadpool;

import java.util.Iterator;
import java.util.NoSuchElementException;

class LinkedQueueIterator implements Iterator {

    final LinkedTaskQueue queue;    
    private Node cursor;

    LinkedQueueIterator(LinkedTaskQueue queue) {
        this.queue = queue;
        // The start is fixed to the queue's head at creation time; nodes added in front later are
        // not visited.
        cursor = queue.head;
    }

    /** Walks from the given head, for a list other than a queue (LinkedSetIterator). */
    LinkedQueueIterator(Node head) {
        this.queue = null;
        cursor = head;
    }

    @Override
    public boolean hasNext() {
        return cursor != null;
    }

    @Override
    public Object next() {

        if (cursor == null) {
            throw new NoSuchElementException("No more elements inside of the iterator.");
        }
        Object retVal = cursor.value;
        // Advancing past the last node sets the cursor to null, which makes hasNext false.
        cursor = cursor.getNext();
        return retVal;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
