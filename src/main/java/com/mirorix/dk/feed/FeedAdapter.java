/*
 * Builds list rows from FeedItem objects, choosing an ad layout or a feed layout per item. Items
 * are only ever appended through addItem, in the order a merge supplies them. Each row fills its
 * text and asks the image cache for its images, tagging each ImageView with the requested URL so
 * that FeedImageCallback can check the tag when a bitmap arrives. Ad rows also report a click and
 * a first showing to the item's native ad.
 */
package com.mirorix.dk.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;
import cn.trinea.android.common.util.CacheManager;

import com.mirorix.popstar.R;

import java.util.ArrayList;

public class FeedAdapter extends BaseAdapter {

	Activity activity;
	static final String TAG = FeedAdapter.class.getSimpleName();
	
	/**
	 * Rows in display order, feed entries and ads mixed together as the merge adds them.
	 */
	private ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	private Context context;
	
	private ImageCache imageCache;
	
	public FeedAdapter(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		this.imageCache = CacheManager.getImageCache();
		// Loaded bitmaps reach rows only through this callback, which compares each ImageView's
		// tag with the URL.
		imageCache.setOnImageCallbackListener(new FeedImageCallback(this));
	}
	
	public void addItem(FeedItem item) {
		items.add(item);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * Builds an ad row whose root is a RelativeLayout, reusing convertView when it has that type.
	 */
	private View getAdView(FeedItem item, View convertView,
			ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(this.context);
		
		RelativeLayout adItemLayout = null;

		// A recycled feed row is a LinearLayout, so it fails this check and a fresh ad layout is
		// inflated instead.
		if (convertView != null && convertView instanceof RelativeLayout) {
			adItemLayout = (RelativeLayout)convertView;
		}

		if (adItemLayout == null)
			adItemLayout = (RelativeLayout)mInflater.inflate(R.layout.feedsaditem, null);

		TextView titleField = (TextView) adItemLayout.findViewById(R.id.adtitle);
		// A reused RelativeLayout without the ad title view is not an ad row, so it is replaced
		// with a fresh inflation.
		if(titleField == null) {
			adItemLayout = (RelativeLayout)mInflater.inflate(R.layout.feedsaditem, null);
			titleField = (TextView) adItemLayout.findViewById(R.id.adtitle);
		}
		TextView bodyField = (TextView) adItemLayout.findViewById(R.id.desc);
		ImageView iconView = (ImageView) adItemLayout.findViewById(R.id.icon);
		ImageView imgView = (ImageView) adItemLayout.findViewById(R.id.adimg);
		
		titleField.setText(item.title);
		bodyField.setText(item.description);
		
		// The tag records which URL this view currently wants, so a late bitmap for a URL the view
		// has since given up is not shown here.
		iconView.setTag(item.imageUrl);
		iconView.setBackgroundColor(Color.TRANSPARENT);
		// setBackgroundColor leaves a color drawable as the background, and its alpha is set to 0
		// here.
		iconView.getBackground().setAlpha(0);
		imageCache.get(item.imageUrl, iconView);
		
		imgView.setTag(item.contentImageUrl);
		imageCache.get(item.contentImageUrl, imgView);
		
		TextView btnText = (TextView) adItemLayout.findViewById(R.id.btn);
		btnText.setText(item.buttonText);
		
		// A new listener is set on every bind, so a recycled row reports clicks for the item it
		// now shows.
		adItemLayout.setOnClickListener(new AdClickListener(this, item));
		
		// getView runs again each time the row scrolls back into view; the flag limits the showing
		// report to one per item.
		if(!item.adShown)
		{
			item.nativeAd.onAdShowed();
			item.adShown = true;
		}
		return adItemLayout;
			
	}

	/**
	 * Builds a feed row whose root is a LinearLayout, following the same reuse rules as getAdView.
	 */
	private View getFeedView(FeedItem item, View convertView,
			ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(this.context);
		
		LinearLayout feedItemLayout = null;

		if (convertView != null && convertView instanceof LinearLayout) {
			feedItemLayout = (LinearLayout)convertView;
		}

		if (feedItemLayout == null)
			feedItemLayout = (LinearLayout)mInflater.inflate(R.layout.feedsitem, null);

		TextView titleField = (TextView) feedItemLayout.findViewById(R.id.name);
		if(titleField == null) {
			feedItemLayout = (LinearLayout)mInflater.inflate(R.layout.feedsitem, null);
		}	
		// This lookup runs after both branches, so it also finds the title in a freshly inflated
		// layout.
		titleField = (TextView) feedItemLayout.findViewById(R.id.name);
		TextView bodyField = (TextView) feedItemLayout.findViewById(R.id.feedscontent);
		ImageView iconView = (ImageView) feedItemLayout.findViewById(R.id.icon);
				
		titleField.setText(item.title);
		bodyField.setText(item.description);
		
		iconView.setTag(item.imageUrl);
		iconView.setBackgroundColor(Color.TRANSPARENT);
		iconView.getBackground().setAlpha(0);
		imageCache.get(item.imageUrl, iconView);
		
		feedItemLayout.setOnClickListener(new FeedItemClickListener(this, item));
		
		return feedItemLayout;
			
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedItem item = (FeedItem) getItem(position);

		// BaseAdapter declares one view type by default, so a recycled row of either kind can
		// arrive as convertView, and each builder rejects the wrong kind.
		if (item.isAd)
			return getAdView(item, convertView, parent);
		else
			return getFeedView(item, convertView, parent);
	}
	
}
