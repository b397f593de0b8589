/*
 * An activity that records the display size, builds the GameState and GameHost, passes the state
 * to MusicControl and sets the ad flag from the network. It then starts the startup thread and a
 * one-second tick that feeds a GameTimer. Pausing saves the game data, and destroying stops the
 * tick and closes the ads.
 */
package com.mirorix.popstar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.engine.base.util.DisplayConfig;
import com.mirorix.a.platform.GameManager;
import com.mirorix.a.settings.MusicControl;
import com.mirorix.a.util.GameTimer;
import com.mirorix.a.util.StartThread;
import com.mirorix.core.GameHost;
import com.mirorix.core.GameHostProvider;
import com.mirorix.core.GameLogic;
import com.mirorix.core.data.GameState;

import org.loon.framework.android.game.LGameAndroid2DActivity;

/**
 * The launcher: starts the game host and drives its timer once a second on the main looper.
 */
public class Main extends LGameAndroid2DActivity {

	public static boolean adsEnabled = false;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private GameTimer timer;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Each run reports 1000 ms to the timer and reschedules itself, so ticking goes on
			// until onDestroy removes the callback.
			timer.update(1000);
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		DisplayConfig.screenWidth = metrics.widthPixels;
		DisplayConfig.screenHeight = metrics.heightPixels;
		GameState state = new GameState(this);
		GameHost host = new GameHost(this, state);
		GameManager.attachGameView(host);
		MusicControl.applySettings(state);
		GameManager.setAdEnabled(GameHostProvider.isAdAllowed());
		GameManager.refreshBannerVisibility();
		new StartThread(host).start();
		// timer is assigned before the first tick is posted, because tick dereferences it.
		timer = new GameTimer(new GameLogic(state));
		handler.postDelayed(tick, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameManager.saveGameData();
	}

	@Override
	protected void onDestroy() {
		// The callback is removed first so no tick fires on a destroyed activity.
		handler.removeCallbacks(tick);
		GameManager.closeAds();
		super.onDestroy();
	}
}
