/*
 * Callback for a feed fetch, receiving the parsed rows and their parallel records.
 */
package com.mirorix.dk.feed;

import java.util.ArrayList;

public interface FeedListener {



	void onFeedLoaded(ArrayList<FeedItem> items);



	void onRecordsLoaded(ArrayList<FeedRecord> records);

}
