package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the Qhad ad service's native ad loader.
 */
public interface IQhNativeAdLoader {

	void loadAds();
}
