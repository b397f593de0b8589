package com.qhad.ads.sdk.interfaces;

import org.json.JSONObject;

/**
 * Stand-in for the Qhad ad service's native ad: its content, and the clicks and impressions
 * reported on it.
 */
public interface IQhNativeAd {

	JSONObject getContent();

	void onAdClicked();

	void onAdShowed();
}
