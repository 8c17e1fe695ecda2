package com.telrelor.threadpool;

/**
 * Doubly linked cell of a LinkedSet. Its fields are package-visible so the set and its iterator
 * can read them directly.
 */
class LinkedSetNode {

    LinkedSetNode next = null;
    LinkedSetNode prev = null;
    Object value;

    LinkedSetNode(Object object) {
        value = object;
    }

    public LinkedSetNode getNext() {
        return next;
    }

    public void setNext(LinkedSetNode next) {
        this.next = next;
    }

    public LinkedSetNode getPrev() {
        return prev;
    }

    public void setPrev(LinkedSetNode prev) {
        this.prev = prev;
    }
}
