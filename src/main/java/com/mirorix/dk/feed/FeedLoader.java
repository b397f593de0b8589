/*
 * Runs feed fetches one at a time on a single background thread, each after a random delay, and
 * hands the results to the caller's listener.
 */
package com.mirorix.dk.feed;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide singleton; every fetch replaces what items and records held.
 */
public class FeedLoader {

	private static final FeedLoader INSTANCE = new FeedLoader();
	/**
	 * Listeners receive these same list objects, and the next fetch clears them at its start.
	 */
	ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	ArrayList<FeedRecord> records = new ArrayList<FeedRecord>();
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private AtomicInteger counter = new AtomicInteger();
	public static final FeedLoader getInstance() {
		return INSTANCE;
	}

	private FeedLoader() {

		
	}
	public void requestFeed(FeedListener listener)
	{
		// The delay is Math.random()*500+300 ms, from 300 to just under 800; for example, 0.5
		// gives 550.
		executor.schedule(new FeedFetchTask(this, listener), (long) (Math.random() * 500 + 300), TimeUnit.MILLISECONDS);
	}

	

	

	

}
