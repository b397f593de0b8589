package com.qhad.ads.sdk.interfaces;

import android.app.Activity;

/**
 * Stand-in for the Qhad ad service's interstitial.
 */
public interface IQhInterstitialAd {

	void setAdEventListener(IQhAdEventListener listener);

	void showAds(Activity activity);
}
