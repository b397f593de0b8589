package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the Qhad ad service's banner.
 */
public interface IQhBannerAd {

	void setAdEventListener(IQhAdEventListener listener);
}
