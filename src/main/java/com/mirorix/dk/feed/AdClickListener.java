/*
 * Reports a click on an ad row to the native ad object held by that row's item.
 */
package com.mirorix.dk.feed;

import android.view.View;

class AdClickListener implements View.OnClickListener {
	final FeedAdapter adapter;

	private final FeedItem item;

	AdClickListener(FeedAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		item.nativeAd.onAdClicked();
	}

}
