/*
 * Robolectric tests that launch Main as Android does and check the startup path, the banner and
 * interstitial ads with their coin rewards, the network-driven timer and autosave, saved settings,
 * localized texts, music toggling and the screen helpers. start builds the activity, joins every
 * live StartThread and idles the main looper, so a test begins with the host at the map screen.
 * setOnline swaps the shadow connectivity manager's active network, which
 * GameHostProvider.isAdAllowed reads.
 */
package com.mirorix.popstar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.engine.base.util.DisplayConfig;
import com.mirorix.a.platform.GameManager;
import com.mirorix.a.platform.ResultHelper;
import com.mirorix.a.settings.ChannelConfig;
import com.mirorix.a.settings.GameText;
import com.mirorix.a.settings.MusicControl;
import com.mirorix.a.util.SaveThread;
import com.mirorix.a.util.ScreenUtil;
import com.mirorix.a.util.StartThread;
import com.mirorix.core.GameHost;
import com.mirorix.core.GameLogic;
import com.mirorix.core.data.GameState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.b.a.l;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Holds the controller from the latest start so the After hook can tear it down, and a test
	 * that starts twice must destroy the first one itself.
	 */
	private static ActivityController<Main> running;

	/** Launches Main as Android does and waits for its startup thread. */
	public static ActivityController<Main> start() throws InterruptedException {
		running = Robolectric.buildActivity(Main.class).setup();
		// Joining every live StartThread waits for the startup work done off the UI thread.
		joinAll(StartThread.class);
		shadowOf(Looper.getMainLooper()).idle();
		return running;
	}

	/** Ends the Main that was started last, as Android would; its ads live in statics. */
	@After
	public void destroyMain() {
		running.pause().stop().destroy();
	}

	static void joinAll(Class<? extends Thread> type) throws InterruptedException {
		// Matching is by class over all live threads, so any number of them is waited for,
		// including none.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (type.isInstance(thread)) {
				thread.join();
			}
		}
	}

	static void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes isAdAllowed return false, and a connected Wi-Fi network
		// makes it return true.
		shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	static int coins() {
		return GameManager.getGameData().getInt(GameText.coinKey);
	}

	@Test
	public void startReachesTheMapWithTheBannerOnlineAndNoneOffline() throws Exception {
		ActivityController<Main> online = start();
		GameHost host = GameManager.getGameView();
		assertFalse(host.isBusy());
		assertEquals(online.get().getResources().getDisplayMetrics().widthPixels, DisplayConfig.screenWidth);
		assertEquals(online.get().getResources().getDisplayMetrics().heightPixels, DisplayConfig.screenHeight);
		assertEquals(GameHost.SCREEN_MAP, host.getScreen());
		assertTrue(host.getState().bannerShown);
		// Online, the layout holds exactly one child, the banner; offline it holds none.
		assertEquals(1, online.get().getLayout().getChildCount());
		GameManager.showPendingAd();
		assertTrue("the interstitial requested at start shows", ShadowDialog.getLatestDialog().isShowing());
		// The first Main is destroyed here so the second start begins without its ads.
		destroyMain();

		// Going offline before the second start means Main's startup ad check finds no network.
		setOnline(false);
		Main offline = start().get();
		assertFalse(GameManager.getGameData().bannerShown);
		assertEquals(0, offline.getLayout().getChildCount());
	}

	@Test
	public void interstitialShowsEveryThirdPlayAndItsClicksRewardFiveTimesADay() throws Exception {
		start();
		GameManager.getGameData().language = 2;
		// The loop stops at the first play that shows a dialog, after at most three plays.
		for (int play = 0; play < 3 && ShadowDialog.getLatestDialog() == null; play++) {
			GameManager.countPlayAndShowAd();
		}
		Dialog ad = ShadowDialog.getLatestDialog();
		ad.dismiss();
		// Two more plays after the dismissal show nothing, and the third shows the same dialog
		// again.
		GameManager.countPlayAndShowAd();
		GameManager.countPlayAndShowAd();
		assertFalse(ad.isShowing());
		GameManager.countPlayAndShowAd();
		assertTrue(ad.isShowing());
		assertTrue(ChannelConfig.isDefaultChannel());

		View adView = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		adView.performClick();
		// Each rewarded click adds 40 coins, and language 2 picks the English toast.
		assertEquals(40, coins());
		assertEquals("Congratulations, you get 40 gold!", ShadowToast.getTextOfLatestToast());
		// Clicks 2 to 6 add only four more rewards: 200 is five rewards of 40 in all, so the sixth
		// click of the day gives nothing.
		for (int click = 2; click <= 6; click++) {
			adView.performClick();
		}
		assertEquals(200, coins());
		GameManager.closeAds();
		assertFalse(ad.isShowing());
	}

	@Test
	public void bannerHidesShowsAgainAndItsClickRewards() throws Exception {
		Main main = start().get();
		View banner = main.getLayout().getChildAt(0);
		// Hiding leaves the banner view in the layout, only invisible, and refreshing shows that
		// same view again rather than adding another.
		GameManager.hideBanner();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		GameManager.refreshBannerVisibility();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertSame(banner, main.getLayout().getChildAt(0));
		assertEquals(1, main.getLayout().getChildCount());
		((ViewGroup) banner).getChildAt(0).performClick();
		assertEquals(40, coins());
	}

	@Test
	public void timerFollowsTheNetworkAndTicksOnlyWhileAdsAreEnabled() throws Exception {
		Main main = start().get();
		// After a minute offline the ads flag is off and slot0 holds no playedSeconds, so no
		// autosave ran.
		setOnline(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertFalse(GameManager.isAdEnabled());
		assertFalse("no autosave while ads are off", main.getSharedPreferences("slot0", 0).contains("playedSeconds"));
		// Back online for another minute, the flag returns and an autosave runs, and joining
		// SaveThread waits for its write.
		setOnline(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertTrue(GameManager.isAdEnabled());
		joinAll(SaveThread.class);
		// 59 seconds ticked in the first minute; the second minute's ticks were off until its end,
		// where the autosave and that second's tick run on two threads.
		int seconds = Integer.parseInt(main.getSharedPreferences("slot0", 0).getString("playedSeconds", "0"));
		assertTrue("played seconds " + seconds, seconds == 59 || seconds == 60);
	}

	@Test
	public void saveThreadWritesTheSlotAndSettingsLoadAgain() throws Exception {
		Main main = start().get();
		GameState state = GameManager.getGameData();
		// A fresh GameLogic starts from the state's playedSeconds, 0 when never saved, so two
		// ticks give 2.
		GameLogic logic = new GameLogic(state);
		logic.onSecondTick();
		logic.onSecondTick();
		SaveThread save = new SaveThread(logic, 1);
		save.start();
		save.join();
		assertEquals("2", main.getSharedPreferences("slot1", 0).getString("playedSeconds", null));

		state.language = 1;
		state.musicEnabled = false;
		state.soundEnabled = false;
		// A new GameState built on the same activity must read back the language and both sound
		// flags.
		GameManager.saveGameData();
		GameState next = new GameState(main);
		assertEquals(1, next.language);
		assertFalse(next.musicEnabled);
		assertFalse(next.soundEnabled);
	}

	@Test
	public void resultLeavesTheHostNotBusyAndNeedingAnUpdate() throws Exception {
		start();
		GameHost host = GameManager.getGameView();
		// It is cleared first, so the later true can only come from showResult.
		host.setNeedsUpdate(false);
		ResultHelper.showResult(ResultHelper.RESULT_WIN, host);
		assertFalse(host.isBusy());
		assertTrue(host.needsUpdate());
	}

	@Test
	public void textsFollowTheStateLanguage() throws Exception {
		start();
		GameState state = GameManager.getGameData();
		// Each array is expected to list the eight texts in the order of the getters below.
		String[][] texts = { GameText.simplifiedChineseTexts, GameText.traditionalChineseTexts, GameText.englishTexts };
		for (int language = 0; language < 3; language++) {
			state.language = language;
			assertArrayEquals(texts[language], new String[] { GameText.getConfirmText(), GameText.getHintText(),
					GameText.getCancelText(), GameText.getExitText(), GameText.getNotEnoughCoinTaskText(),
					GameText.getNoCoinMessage(), GameText.getQuitMessage(), GameText.getDeleteConfirmText() });
			assertEquals(language == 2 ? "ui/menu/menutxt_en" : "ui/menu/menutxt", GameText.getMenuTextImage());
		}
		assertEquals("Failed, deduct 5 gold coin!", GameText.getFailMessage(5));
		state.language = 1;
		String chineseReward = GameText.getRewardMessage(40);
		assertTrue(chineseReward.contains("40"));
		state.language = 0;
		assertEquals(chineseReward, GameText.getRewardMessage(40));
	}

	@Test
	public void toggleMusicPlaysAMapTrackAndStopsIt() throws Exception {
		// Each source is given 1000 ms of media and no prepare delay, so the shadow player can
		// start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		start();
		GameState state = GameManager.getGameData();
		// Music starts enabled, so the first toggle turns it off and returns false.
		assertFalse(MusicControl.toggleMusic(state));
		// Players made during startup are dropped, so index 0 is the one the next toggle creates.
		players.clear();
		assertTrue(MusicControl.toggleMusic(state));
		ShadowMediaPlayer track = players.get(0);
		assertEquals(ShadowMediaPlayer.State.STARTED, track.getState());
		assertFalse(MusicControl.toggleMusic(state));
		// Toggling off must release the track, and END is the state after release.
		assertEquals(ShadowMediaPlayer.State.END, track.getState());
		assertFalse(MusicControl.toggleSound(state));
		assertTrue(MusicControl.toggleSound(state));
	}

	@Test
	public void screenHelpersMeasureTheRunningGame() throws Exception {
		start();
		int width = DisplayConfig.screenWidth;
		int height = DisplayConfig.screenHeight;
		assertEquals(width / 320F, ScreenUtil.getScaleX(), 0);
		assertEquals(height / 480F, ScreenUtil.getScaleY(), 0);
		assertEquals(width / 2, ScreenUtil.getCenterX());
		assertEquals(height / 2, ScreenUtil.getCenterY());
		assertEquals((width - 100) / 2F, ScreenUtil.getCenterOffsetX(100), 0);
		assertEquals((height - 100) / 2F, ScreenUtil.getCenterOffsetY(100), 0);
		assertEquals(height - 10, ScreenUtil.getYFromBottom(10), 0);
		// 200 draws check that random positions stay on screen, and that with a size of 50 they
		// stay fully inside.
		for (int i = 0; i < 200; i++) {
			int x = ScreenUtil.getRandomX();
			int y = ScreenUtil.getRandomY();
			assertTrue(x >= 0 && x < width && y >= 0 && y < height);
			x = ScreenUtil.getRandomX(50);
			y = ScreenUtil.getRandomY(50);
			assertTrue(x >= 0 && x <= width - 50 && y >= 0 && y <= height - 50);
		}
		// Angles run counterclockwise from the positive x axis with y upward: (0,5) gives 90 and
		// (1,-1) gives 315.
		assertEquals(90, ScreenUtil.getAngle(0, 0, 0, 5));
		assertEquals(270, ScreenUtil.getAngle(0, 0, 0, -5));
		assertEquals(0, ScreenUtil.getAngle(0, 0, 5, 0));
		assertEquals(180, ScreenUtil.getAngle(0, 0, -5, 0));
		assertEquals(45, ScreenUtil.getAngle(0, 0, 1, 1));
		assertEquals(135, ScreenUtil.getAngle(0, 0, -1, 1));
		assertEquals(225, ScreenUtil.getAngle(0, 0, -1, -1));
		assertEquals(315, ScreenUtil.getAngle(0, 0, 1, -1));
		assertTrue(ScreenUtil.isCollide(new l(10, 10, 20, 20), 0));
		assertFalse(ScreenUtil.isCollide(new l(width + 50, 0, 10, 10), 0));
	}
}
