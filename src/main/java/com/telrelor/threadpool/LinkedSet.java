/*
 * Doubly linked list with a HashMap index from element to node, so lookups and removals take
 * constant time. add appends at the tail and moves an element that is already present instead of
 * duplicating it. pollFirst and peekFirst work at the tail, so the element added most recently
 * comes out first. Every method that touches the links is synchronized on the instance. It
 * implements TaskAccessor so it can serve as one priority segment.
 */
package com.telrelor.threadpool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LinkedSet implements Iterable, TaskAccessor {

	private Node tail = null;	
    Node head = null;
	/**
	 * Keys are matched by equals and hashCode; its size is the element count that size() returns.
	 */
	private final Map index;
	
	public LinkedSet() {	    
	    index = new HashMap();	
	}	
	
    public synchronized int size() {
        return index.size();
    }

	/**
	 * Unlinks in constant time by finding the node through the index. The removed node keeps its
	 * own links; add clears them when it reuses the node.
	 */
	public synchronized boolean remove(Object object) {

		/* Version by targeted object */
		Node node = (Node) index.remove(object);
			
		if (node == null) {			
			return false;
		}
		
		Node prev = node.getPrev();
		Node next = node.getNext();
		
		if (prev != null) {
			prev.setNext(next);
		}
		
		if (next != null) {
			next.setPrev(prev);
		}
		
		if (prev == null) {
			head = next;
		}
		
		if (next == null) {
			tail = prev;
		}			
	
		return true;
	}	
	
	/**
	 * Takes from the tail, so it returns the newest element. Example: after add(A), add(B),
	 * add(C), the first call returns C and the next returns B.
	 */
	public synchronized Object pollFirst() {
	    
	    Node current = tail;
		Object value = null;
		if (current != null) {
			
			value = current.value;
			
			tail = current.prev;
			
			if (tail != null) {
				tail.next = null;
			} else {
				head = null;
			}
			
			index.remove(value);
		}
				
		return value;
	}		
			
	/**
	 * An element that is already present moves to the tail. Example: A, B, C followed by add(A)
	 * gives B, C, A, and A would be polled first. The nested remove call is allowed because
	 * synchronized monitors are reentrant.
	 */
	public synchronized boolean add(Object element) {
		// Insert at tail
		Node node = null;	
		// Remove any previous instances from the queue
		if (index.containsKey(element)) {					
			node = (Node) index.get(element);
			remove(element);
			// This node is no longer linked
			node.next = null;
			node.prev = null;			
		} else {
			// Otherwise, make a node to hold this entry
			node = new Node(element);
		}
		
		// Insert at tail
		if (tail == null) {
			// list is empty
			head = node;
				
			tail = node;
				
		} else {
			tail.setNext(node);
			node.setPrev(tail);
			tail = node;
		}
		index.put(element, node);
		// record it in the index table
		
		return true;
	}

    public synchronized Object peekFirst() {
        return tail != null ? tail.value : null;
    }

    /**
     * The cast throws ClassCastException if something other than a PriorityTask was stored.
     */
    public PriorityTask poll() {
        return (PriorityTask) pollFirst();
    }

    public PriorityTask peek() {
        return (PriorityTask) peekFirst();
    }

    public boolean add(PriorityTask task) {
        return add((Object) task);
    }

    @Override
    public synchronized Iterator iterator() {
        return new LinkedSetIterator(this);
    }

}
