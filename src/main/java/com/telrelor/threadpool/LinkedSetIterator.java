package com.telrelor.threadpool;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the next links of a LinkedSet from the head present when it was created, that is from the
 * oldest element to the newest. Removal through the iterator is not supported.
 */
class LinkedSetIterator implements Iterator {

    final LinkedSet set;
    private Node cursor;

    LinkedSetIterator(LinkedSet set) {
        this.set = set;
        cursor = set.head;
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
        cursor = cursor.getNext();
        return retVal;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
