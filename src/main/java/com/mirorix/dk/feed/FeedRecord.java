/*
 * Data holder filled from the same parsed feed entry as FeedItem, with added selected and
 * container fields.
 */
package com.mirorix.dk.feed;

import android.view.ViewGroup;

import com.qhad.ads.sdk.interfaces.IQhNativeAd;

public class FeedRecord {
	public boolean isAd = false;
	
	public String imageUrl;
	
	public String contentImageUrl;
	public String title;
	
	public String description;
	
	public String link;
	
	public IQhNativeAd nativeAd = null;
	
	public boolean selected;
	
	public ViewGroup container;
	
	public String buttonText;
}
