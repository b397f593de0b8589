package com.mirorix.dk.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the item's link in the browser from the adapter's activity.
 */
class FeedItemClickListener implements View.OnClickListener {
	final FeedAdapter adapter;

	private final FeedItem item;

	FeedItemClickListener(FeedAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// The adapter's activity is the Context, so the browser starts without a new-task flag.
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
	}

}
