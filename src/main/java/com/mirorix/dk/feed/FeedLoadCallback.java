/*
 * Puts fetched items at the front of the activity's pending list and then schedules a merge into
 * the list.
 */
package com.mirorix.dk.feed;

import java.util.ArrayList;

class FeedLoadCallback implements FeedListener {
	final NativeActivity activity;

	FeedLoadCallback(NativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFeedLoaded(ArrayList<FeedItem> items) {
		// The loader thread writes here while the merge on the main thread removes, so both lock
		// this list.
		synchronized (activity.items) {
			activity.items.addAll(0, items);
		}
		activity.showMoreItems();
	}

	@Override
	public void onRecordsLoaded(ArrayList<FeedRecord> records) {

	}

}
