/*
 * Builder for PriorityThreadPool. It collects the core size and keep-alive setting, then build
 * creates a new BlockingTaskQueue over the given accessors and listener. The maximum size passed
 * on is corePoolSize + maxExtra; with the defaults that is 1 + 0 = 1, a single thread.
 */
package com.telrelor.threadpool;

import java.util.concurrent.TimeUnit;

public class PoolBuilder {

	private int corePoolSize = 1;
	private int maxExtra = 0;
	private long keepAlive = 0L;
	private TimeUnit unit = TimeUnit.MILLISECONDS;
	private final TaskAccessor[] accessors;
	private TaskListener handler;
	
	
	public PoolBuilder(TaskAccessor[] accessor, TaskListener handler) {
		
		// Both arguments are required, because the queue's segments and the pool's completion
		// reports depend on them.
		if (accessor == null || handler == null) {
			throw new IllegalArgumentException("Cannot pass null arguments to " + 
					PriorityThreadPool.class.getName()+"."+PoolBuilder.class.getName() );
		}
		
		this.accessors = accessor;
		this.handler = handler;
	}
	
	public PriorityThreadPool build() {
		// Each call creates a new queue, but the queue uses the same accessor objects, so pools
		// built by one builder share their segments.
		return new PriorityThreadPool(corePoolSize, corePoolSize+maxExtra, keepAlive, unit, new BlockingTaskQueue(accessors, handler), handler);
	}
	
	public PoolBuilder setCorePoolSize(int s) {
		corePoolSize = s;
		return this;
	}
	
	public PoolBuilder setKeepAlive(long time, TimeUnit units) {
		this.keepAlive = time;
		this.unit = units;
		return this;
	}
	
	

}
