package com.zentezo.mmupdatesdk.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads it makes "name-1", "name-2" ..., so they can be told apart when debugging.
 */
public class NamedThreadFactory implements ThreadFactory {

	private final String name;
	private final AtomicInteger count = new AtomicInteger();

	public NamedThreadFactory(String name) {
		this.name = name;
	}

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, name + "-" + count.incrementAndGet());
	}
}
