/*
 * FIFO queue built on a doubly linked list plus a HashMap index from element to node. add appends
 * at the tail and moves an element that is already present instead of duplicating it. poll takes
 * from the head. contains and remove(Object) use the index instead of walking the list. It
 * implements TaskAccessor so it can serve as one priority segment, and its synchronized methods
 * lock on the instance.
 */
package com.telrelor.threadpool;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;

public class LinkedTaskQueue implements Queue, TaskAccessor {

	/**
	 * Package-visible so LinkedQueueIterator can start its walk here.
	 */
	Node head = null;
	private Node tail = null;
	/**
	 * Its size is the queue's size, so the list and the index must always change together.
	 */
	private Map index = new HashMap();
		
	/**
	 * Duplicates are not kept: re-adding moves the element to the tail. Example: queue A, B, C
	 * followed by add(B) gives A, C, B, so B is now polled last. The unlinked node's links are
	 * cleared before it is reattached at the tail.
	 */
	@Override
	public synchronized boolean add(Object element) {
		// Insert at tail
		Node node = null;	
		// Remove any previous instances from the queue
		if (index.containsKey(element)) {					
			node = (Node) index.get(element);
			remove(element);
			// This node is no longer linked
			node.setNext(null);
			node.setPrev(null);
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

	/**
	 * Adds in the collection's iteration order. add always returns true, so the result is always
	 * true.
	 */
	@Override
	public synchronized boolean addAll(Collection elements) {
		boolean result = true;
		// Insert at tail, preserving original order
		for (Object obj: elements) {			
			result &= add(obj);
		}
		return result;
	}

	/**
	 * Dropping head, tail and the map makes the old nodes unreachable. An iterator created earlier
	 * still holds the old head and keeps walking the old chain.
	 */
	@Override
	public synchronized void clear() {		
		// Deallocate all nodes and reset index table
		head = null;
		tail = null;
		index = new HashMap();		
	}

	@Override
	public synchronized boolean contains(Object element) {
		return index.containsKey(element);
	}

	/**
	 * True for an empty collection; every element is checked even after a miss.
	 */
	@Override
	public synchronized boolean containsAll(Collection elements) {
		boolean containsAll = true;
		for (Object obj: elements)
			containsAll &= index.containsKey(obj);
		return containsAll;
	}

	@Override
	public Object element() {
		return null;
	}

	@Override
	public synchronized boolean isEmpty() {
		return head == null;
	}

	@Override
	public synchronized Iterator iterator() {
		return new LinkedQueueIterator(this);
	}

	/**
	 * Never refuses an element; an element that is already present is moved to the tail.
	 */
	@Override
	public synchronized boolean offer(Object element) {		
		add(element);
		return true;
	}

	/**
	 * Returns null when empty; throws ClassCastException if the head value is not a PriorityTask.
	 */
	@Override
	public synchronized PriorityTask peek() {
		return head == null ? null : (PriorityTask) head.value;
	}

	/**
	 * Oldest first. Example: with A then B queued, this returns A, B becomes the head and its prev
	 * link is cleared. An empty queue returns null.
	 */
	@Override
	public synchronized PriorityTask poll() {
		Node current = head;
		Object value = null;
		if (current != null) {
			
			index.remove(current.value);
			value = current.value;
			
			if ((head = head.next) != null) {
				head.setPrev(null);
			} else {
				tail = null;
			}	
		}
		return (PriorityTask) value;
	}

	public boolean add(PriorityTask task) {
		return add((Object) task);
	}

	/**
	 * The throwing form of poll: NoSuchElementException when empty.
	 */
	@Override
	public synchronized Object remove() {
		if (head == null) {
			throw new NoSuchElementException();
		} else {
			return poll();
		}
	}

	/**
	 * Unlinks in constant time through the index; when the node is the head or tail, those fields
	 * move to its neighbour.
	 */
	@Override
	public synchronized boolean remove(Object object) {

		/* Version by targeted object */
		Node nodeToRemove = (Node) index.remove(object);
		
		if (nodeToRemove == null) {
			return false;
		}
		Node prev = nodeToRemove.getPrev();
		Node next = nodeToRemove.getNext();
		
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

	@Override
	public synchronized boolean removeAll(Collection elements) {
		return false;
	}

	@Override
	public boolean retainAll(Collection elements) {
		return false;
	}

	@Override
	public synchronized int size() {
		return index.size();
	}

	/**
	 * Copies values from head to tail, oldest first, into an array sized by the index.
	 */
	@Override
	public synchronized Object[] toArray() {
		Object[] array = new Object[size()];
		int i = 0;
		for (Node current = head; current != null; current = current.getNext()) {
			array[i++] = current.value;
		}
		return array;
	}

	@Override
	public Object[] toArray(Object[] array) {
		return null;
	}
}
