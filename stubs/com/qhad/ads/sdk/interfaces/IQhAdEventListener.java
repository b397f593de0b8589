package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the Qhad ad service's listener of a banner or interstitial.
 */
public interface IQhAdEventListener {

	void onAdviewClicked();

	void onAdviewClosed();
}
