package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhBannerAd;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;
import com.qhad.ads.sdk.interfaces.IQhNativeAd;
import com.qhad.ads.sdk.interfaces.IQhNativeAdListener;
import com.qhad.ads.sdk.interfaces.IQhNativeAdLoader;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for 360's Qhad ad service. Banners and interstitials are a plain view with the word
 * "Ad"; native ads come from the inventory below.
 */
public class Qhad {

	/** Native ad contents waiting to be handed out, each once; empty unless a run puts some here. */
	public static final ArrayList<JSONObject> inventory = new ArrayList<JSONObject>();

	private static Ad interstitial;

	/**
	 * This stub ignores adSpaceId and isTest and fetches nothing: it returns a local Ad whose view
	 * only shows "Ad", unlike the Qhad service, which requests an ad for the given ad space.
	 */
	public static IQhInterstitialAd showInterstitial(Activity activity, String adSpaceId, boolean isTest) {
		interstitial = new Ad();
		return interstitial;
	}

	public static IQhBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean isTest) {
		Ad banner = new Ad();
		container.addView(banner.createView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return banner;
	}

	public static void closeInterstitial(Activity activity) {
		if (interstitial != null && interstitial.dialog != null) {
			interstitial.dialog.dismiss();
		}
	}

	/** This app shows no float banner, so there is nothing to close. */
	public static void closeFloatbannerAd(Activity activity) {
	}

	/**
	 * This loader ignores adSpaceId and isTest and makes no network request. It hands out only the
	 * JSON objects placed in inventory, unlike the Qhad service, which requests native ads for the
	 * given space.
	 */
	public static IQhNativeAdLoader initNativeAdLoader(Activity activity, String adSpaceId,
			final IQhNativeAdListener listener, boolean isTest) {
		return new IQhNativeAdLoader() {
			@Override
			public void loadAds() {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						ArrayList<IQhNativeAd> ads = new ArrayList<IQhNativeAd>();
						for (JSONObject content : inventory) {
							ads.add(new NativeAd(content));
						}
						inventory.clear();
						if (ads.isEmpty()) {
							listener.onNativeAdLoadFailed();
						} else {
							listener.onNativeAdLoadSucceeded(ads);
						}
					}
				});
			}
		};
	}

	static class Ad implements IQhBannerAd, IQhInterstitialAd {
		IQhAdEventListener listener;
		Dialog dialog;

		@Override
		public void setAdEventListener(IQhAdEventListener listener) {
			this.listener = listener;
		}

		View createView(Context context) {
			TextView view = new TextView(context);
			view.setText("Ad");
			view.setTextColor(Color.BLACK);
			view.setBackgroundColor(0xFFFFC107);
			view.setGravity(Gravity.CENTER);
			view.setPadding(24, 24, 24, 24);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdviewClicked();
				}
			});
			return view;
		}

		@Override
		public void showAds(Activity activity) {
			if (dialog == null) {
				dialog = new Dialog(activity);
				dialog.setContentView(createView(activity));
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						listener.onAdviewClosed();
					}
				});
			}
			dialog.show();
		}
	}

	/** Counts the clicks and impressions reported on it. */
	public static class NativeAd implements IQhNativeAd {
		private final JSONObject content;
		public int clicks;
		public int impressions;

		NativeAd(JSONObject content) {
			this.content = content;
		}

		@Override
		public JSONObject getContent() {
			return content;
		}

		@Override
		public void onAdClicked() {
			clicks++;
		}

		@Override
		public void onAdShowed() {
			impressions++;
		}
	}
}
