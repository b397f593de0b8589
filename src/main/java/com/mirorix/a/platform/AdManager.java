/*
 * Wraps the Qhad ad SDK in static methods that share one interstitial handle and one banner
 * container. showInterstitial creates and stores an interstitial, showPendingAd displays the
 * stored one, and closeAds drops both so later calls build new ones. rewardDailyCoin grants capped
 * daily coins through the GameState held by GameManager, and most failures are logged or ignored.
 */
package com.mirorix.a.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;

import com.engine.base.util.LogUtil;
import com.mirorix.core.SoundManager;
import com.mirorix.core.data.GameState;
import com.mirorix.a.settings.GameText;
import com.mirorix.dk.feed.NativeActivity;
import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.b.f_2;

public class AdManager {

	/** Banner ad zone ID. Must be set before use. */
	public static final String bannerAdId = "YOUR_BANNER_AD_ID";

	/** Interstitial ad zone ID. Must be set before use. */
	public static final String interstitialAdId = "YOUR_INTERSTITIAL_AD_ID";

	/** Rewarded video ad zone ID. Must be set before use. */
	public static final String rewardAdId = "YOUR_REWARD_AD_ID";

	private static IQhInterstitialAd interstitialAd = null;
	private static boolean interstitialShown = false;
	private static LinearLayout bannerLayout;
	private static boolean testMode = false;

	public static void showInterstitial() {
		try {
			interstitialShown = false;
			final Activity activity = f_2
					.F();
			interstitialAd = Qhad.showInterstitial(activity, interstitialAdId, testMode);
			interstitialAd.setAdEventListener(new InterstitialAdListener());

		} catch (Exception e) {
		}
	}

	static void rewardDailyCoin() {
		try {
			SoundManager.getInstance().playSound("coin.ogg");
			GameState gameData = GameManager.getGameView().getState();
			// The key includes the day, so each day starts a fresh count; the count is written
			// back as a string and read with getInt.
			String countKey = "dayjx_" + gameData.today;
			int rewardCount = gameData.getInt(countKey);
			// Caps grants at five a day: with a stored count of 4 the player gets 40 coins and the
			// count becomes 5, and later calls that day skip the block, so at most 200 coins.
			if (rewardCount < 5) {
				gameData.addCoins(40);
				rewardCount++;
				gameData.putValue(countKey,String.valueOf(rewardCount));
				gameData.commit();
				GameManager.getGameView().showMessage(GameText.getRewardMessage(40));
				SoundManager.getInstance().playSound("coin.ogg");
			}
		} catch (Exception ex) {

		}
		// Runs after the try, so a redraw is requested even when the cap is reached or an
		// exception was swallowed.
		GameManager.getGameView().setNeedsUpdate(true);
	}

	public static void onAdClosed() {
	}

	public static void openNativeActivity() {
		try {
			Activity activity = f_2.F();
			Intent intent = new Intent(activity, NativeActivity.class);
			activity.startActivity(intent);
		} catch (final Exception e) {
			LogUtil.log("show error " + e.toString());
		}
	}

	public static void showPendingAd() {
		try {
			GameManager.getGameView().setNeedsUpdate(true);
			final LGameAndroid2DActivity activity = f_2
					.F();
			if (interstitialAd != null) {
				// The reference is not cleared after showing, so repeated calls reuse one
				// interstitial until showInterstitial or closeAds replaces it.
				interstitialAd.showAds(activity);
			}
		} catch (Exception e) {
		}
	}

	public static void showBanner() {
		try {
			if (!GameManager.isAdEnabled()) {
				return;
			}
			if (bannerLayout == null) {
				// The container spans the full width at its content height and is pinned to the
				// bottom right of the main FrameLayout.
				final LayoutParams vlp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				vlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				FrameLayout mLayout = GameManager.getMainActivity().getLayout();
				bannerLayout = new LinearLayout(mLayout.getContext());
				LGameAndroid2DActivity activity = f_2.F();
				Qhad.showBanner(bannerLayout, activity, bannerAdId, testMode).setAdEventListener(new BannerAdListener());
				mLayout.addView(bannerLayout, vlp);
			} else {
				bannerLayout.setVisibility(View.VISIBLE);
			}
		} catch (final Exception e) {
			LogUtil.log("show error " + e.toString());
		}
	}

	public static void hideBanner() {
		try {
			if (bannerLayout != null) {
				// INVISIBLE keeps the container and its space in the layout; before the first
				// showBanner this does nothing.
				bannerLayout.setVisibility(View.INVISIBLE);
			}
		} catch (final Exception e) {
			LogUtil.log("hidden error " + e.toString());
		}
	}

    public static void closeAds() {
        try {
            Activity activity = f_2.F();
            // Each step has its own try, so one failing close still lets the others and the resets
            // below run.
            try { Qhad.closeInterstitial(activity); } catch (Exception e) {}
            try { Qhad.closeFloatbannerAd(activity); } catch (Exception e) {}
            try { GameManager.getMainActivity().getLayout().removeView(bannerLayout); } catch (Exception e) {}
            interstitialAd = null;
            bannerLayout = null;
        } catch (Exception e) {}
    }
}
