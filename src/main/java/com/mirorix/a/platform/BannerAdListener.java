package com.mirorix.a.platform;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;

/**
 * A click on the banner grants the daily coin reward.
 */
class BannerAdListener implements IQhAdEventListener {

	@Override
	public void onAdviewClicked() {
		AdManager.rewardDailyCoin();
	}

	/**
	 * Closing the banner does nothing; only the interstitial reports its close.
	 */
	@Override
	public void onAdviewClosed() {
	}

}
