package com.qhad.ads.sdk.interfaces;

import java.util.ArrayList;

/**
 * Stand-in for the Qhad ad service's listener of a native ad load.
 */
public interface IQhNativeAdListener {

	void onNativeAdLoadSucceeded(ArrayList<IQhNativeAd> ads);

	void onNativeAdLoadFailed();
}
