/*
 * Data for one list row: a feed entry, or a native ad when isAd is true.
 */
package com.mirorix.dk.feed;

import com.qhad.ads.sdk.interfaces.IQhNativeAd;

public class FeedItem {
	public boolean isAd = false;

	public String imageUrl;

	public String contentImageUrl;
	public String title;

	public String description;

	public String link;
	
	public String buttonText;
	
	public IQhNativeAd nativeAd = null;
	public boolean adShown;

}
