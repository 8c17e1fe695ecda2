/*
 * Doubly linked list node holding one element. LinkedSet and LinkedTaskQueue read and write next
 * and prev directly as package fields as well as through the getters and setters.
 */
package com.telrelor.threadpool;

class Node {

    Node next = null;
    Node prev = null;
    Object value;    

    Node(Object object) {
        value = object;
    }
    
    public Node getNext() {
        return next;
    }

    public void setNext(Node next) {
        this.next = next;
    }    

    public Node getPrev() {
        return prev;
    }

    public void setPrev(Node prev) {
        this.prev = prev;
    }    
}
