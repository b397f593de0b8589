/*
 * Shows a list of feed entries with native ads mixed in. Creation starts an ad load and a feed
 * fetch; fetched entries wait in items and loaded ads wait in nativeAds. Each merge is posted to
 * the main thread and moves up to five pending entries, plus some ads, into the adapter. The
 * footer button posts further merges.
 */
package com.mirorix.dk.feed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.mirorix.popstar.R;
import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhNativeAd;
import com.qhad.ads.sdk.interfaces.IQhNativeAdLoader;

import java.util.ArrayList;

public class NativeActivity extends Activity {
	
	
	
	IQhNativeAdLoader adLoader;
	FeedAdapter adapter;
	
	/**
	 * Pending entries not yet shown. The loader thread adds to it and the merge drains it, and
	 * both lock this list.
	 */
	ArrayList<FeedItem> items;
	ArrayList<IQhNativeAd> nativeAds = new ArrayList<IQhNativeAd>();
	
	View footerView;
	
	private Button loadMoreButton;

	ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		footerView = getLayoutInflater().inflate(R.layout.listfoot, null);
		
		loadMoreButton = (Button) footerView.findViewById(R.id.ldm);
		loadMoreButton.setOnClickListener(new FooterClickListener(this));
		
		listView = (ListView) findViewById(R.id.lst);
		adapter = new FeedAdapter(getApplicationContext(), this);
		// The footer is added before setAdapter because older ListView versions accept footers
		// only before an adapter is set.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		items = new ArrayList<FeedItem>();
		// On FROYO or earlier, neither ads nor the feed are loaded, adLoader stays null, and the
		// list stays empty.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO)
		{
			adLoader = Qhad.initNativeAdLoader(this, 
					"YOUR_NATIVE_AD_KEY", new NativeAdLoadListener(this), false);
			loadFeed();
		}

	}
	
	final void showMoreItems() {
		// A main-looper Handler is needed because callers include the loader thread, and the merge
		// changes views.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new FeedMergeTask(this));
	}

	private void loadFeed()
	{
		FeedLoader loader = FeedLoader.getInstance();
		loader.requestFeed(new FeedLoadCallback(this));
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
