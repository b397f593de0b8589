/*
 * Holds the active GameHost in a static field and routes ad and save requests to AdManager and the
 * host's GameState. attachGameView must run first, since several other methods dereference the
 * stored host; the ads-enabled flag itself lives in Main.adsEnabled, where GameTimer refreshes it.
 */
package com.mirorix.a.platform;

import com.engine.base.event.GameEvent;
import com.engine.base.util.LogUtil;
import com.mirorix.core.GameHost;
import com.mirorix.core.data.GameState;
import com.mirorix.popstar.Main;

public class GameManager {

	private static GameHost gameView;
	private static int playCount = 0;
	private static int adInterval = 3;

	public static void attachGameView(GameHost gameView) {
		GameManager.gameView = gameView;
		// The host is flagged busy only while showInterstitial runs.
		GameManager.gameView.setBusy(true);
		AdManager.showInterstitial();
		GameManager.gameView.setBusy(false);
	}

	public static GameState getGameData() {
		return gameView.getState();
	}

	public static void setAdEnabled(boolean enabled) {
		Main.adsEnabled = enabled;
	}

	public static void handleEvent(GameEvent event) {
	}

	public static GameHost getGameView() {
		return gameView;
	}

	public static Main getMainActivity() {
		return gameView.getMain();
	}

	public static void saveGameData() {
		GameManager.getGameData().save();
	}

	public static void openNativeActivity() {
		AdManager.openNativeActivity();
	}

	public static void showPendingAd() {
		AdManager.showPendingAd();
	}

	/**
	 * Counts every play; the ad shows on every adInterval-th play while ads are enabled.
	 */
	public static void countPlayAndShowAd() {
		try {
			// With adInterval 3 the ad is requested on plays 3, 6, 9 and so on; plays made while
			// ads are disabled still advance the count.
			playCount++;
			if (isAdEnabled() && playCount % adInterval == 0) {
				AdManager.showPendingAd();
			}
		} catch (final Exception e) {
			LogUtil.log("show error " + e.toString());
		}
	}

	public static void onGameStart() {
	}

	public static void refreshBannerVisibility() {
		if (isAdEnabled()) {
			gameView.getState().bannerShown = true;
			AdManager.showBanner();
		} else {
			// Only the state flag changes here; a banner already on screen is not hidden.
			gameView.getState().bannerShown = false;
		}
	}

	public static void hideBanner() {
		AdManager.hideBanner();
	}

	public static void closeAds() {
		try {
			AdManager.closeAds();
		} catch (Exception ex) {
		}
	}


	public static boolean isAdEnabled() {
		return Main.adsEnabled;
	}

	public static boolean isBannerReady() {
		return false;
	}

	public static boolean isRewardReady() {
		return false;
	}

	public static boolean isAdPaused() {
		return false;
	}
}
