package com.mirorix.a.platform;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;

/**
 * A click on the interstitial grants the daily coin reward.
 */
class InterstitialAdListener implements IQhAdEventListener {

	@Override
	public void onAdviewClicked() {
		AdManager.rewardDailyCoin();
	}

	@Override
	public void onAdviewClosed() {
		// AdManager hears of every interstitial close.
		AdManager.onAdClosed();
	}

}
