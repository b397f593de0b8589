/*
 * Collects loaded native ads into the activity's queue, where the next merge takes them. A failed
 * load adds nothing.
 */
package com.mirorix.dk.feed;

import com.qhad.ads.sdk.interfaces.IQhNativeAd;
import com.qhad.ads.sdk.interfaces.IQhNativeAdListener;

import java.util.ArrayList;

class NativeAdLoadListener implements IQhNativeAdListener {
	final NativeActivity activity;

	NativeAdLoadListener(NativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNativeAdLoadSucceeded(ArrayList<IQhNativeAd> loadedNativeAds) {
		activity.nativeAds.addAll(loadedNativeAds);
	}

	@Override
	public void onNativeAdLoadFailed() {

	}

}
