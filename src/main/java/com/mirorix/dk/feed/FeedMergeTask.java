package com.mirorix.dk.feed;

import com.qhad.ads.sdk.interfaces.IQhNativeAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves up to five pending feed items into the adapter, inserting an ad after items 0 and 3 while
 * ads remain.
 */
class FeedMergeTask implements Runnable {
	final NativeActivity activity;

	FeedMergeTask(NativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// When no ads are waiting and a loader exists, a load is started, but its result is only
		// used by a later merge.
		if(activity.nativeAds.size() < 1 && activity.adLoader != null)
			activity.adLoader.loadAds();
		int n = activity.items.size();
		for (int i = 0; i < n; ++i) {
			// Only the first five items move; the loop continues through n just to refresh the
			// adapter.
			if (i < 5) {
				FeedItem item;
				// The loader thread adds to items while this runs on the main thread.
				synchronized (activity.items) {
					item = activity.items.remove(0);
				}
				activity.adapter.addItem(item);

				if ((i % 3 == 0) && activity.nativeAds.size() > 0) {
					IQhNativeAd nativeAd = activity.nativeAds.remove(0);

					if (nativeAd != null) {
						JSONObject content = nativeAd.getContent();

						try {
							FeedItem ad = new FeedItem();
							ad.title = content.getString("title");
							ad.description = content.getString("desc");
							ad.imageUrl = content.getString("logo");
							ad.contentImageUrl = content.getString("contentimg");
							ad.buttonText = content.getString("btntext");
							ad.nativeAd = nativeAd;
							ad.isAd = true;
							activity.adapter.addItem(ad);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}

			activity.adapter.notifyDataSetChanged();
		}

		// When no pending items remain, the footer is removed, so the button cannot be tapped
		// again.
		if (activity.items.size() <= 0) {
			activity.listView.removeFooterView(activity.footerView);
		}
	}

}
