package com.mirorix.dk.feed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Fetches and parses the RSS feed on the loader thread, then always calls back, even after a
 * failure.
 */
class FeedFetchTask implements Runnable {
	final FeedLoader loader;

	private final FeedListener callback;

	FeedFetchTask(FeedLoader loader, FeedListener callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Each fetch replaces what the loader's lists held.
		loader.items.clear();
		loader.records.clear();
		HttpURLConnection conn = null;
		try {
			URL url = new URL(System.getProperty("feed.url", "http://www.ifanr.com/feed"));
			conn = (HttpURLConnection) url.openConnection();
			// Only the connect timeout is set; reading the response has no timeout.
			conn.setConnectTimeout(3000);
			conn.setUseCaches(false);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
		
			// Check if successful connection made
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// Read input data stream
				InputStream inputStream = conn.getInputStream();
				SAXParserFactory saxFactory = SAXParserFactory.newInstance();
				SAXParser parser = saxFactory.newSAXParser();
	
				RssHandler handler = new RssHandler();
				parser.parse(inputStream, handler);
	
				// Each parsed item produces a FeedItem for display and a FeedRecord with the same
				// fields.
				for (HashMap item : handler.items) {
					FeedItem feedItem = new FeedItem();
					FeedRecord record = new FeedRecord();
					feedItem.title = (String) item.get("title");
					feedItem.imageUrl = (String) item.get("image");
	
					feedItem.description = (String) item.get("description");
					feedItem.link = (String) item.get("link");
					
					
					record.title = (String) item.get("title");
					record.imageUrl = (String) item.get("image");
	
					record.description = (String) item.get("description");
					record.link = (String) item.get("link");
					
					loader.items.add(feedItem);
					loader.records.add(record);
				}
				
				inputStream.close();
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Every path, a failed read or parse included, releases the connection here, once.
			if (conn != null) {
				conn.disconnect();
			}
		}
		// The callbacks run on the loader thread and receive the loader's shared lists.
		callback.onFeedLoaded(loader.items);
		callback.onRecordsLoaded(loader.records);
	}

}
