package com.telrelor.threadpool;

/**
 * Walks the next links of a LinkedSet from the head present when it was created, that is from the
 * oldest element to the newest. Removal through the iterator is not supported.
 */
class LinkedSetIterator extends LinkedQueueIterator {

    LinkedSetIterator(LinkedSet set) {
        super(set.head);
    }
}
