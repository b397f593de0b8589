/*
 * On each update, when minuteTimer.a(t) returns true the ad flag is refreshed from
 * GameHostProvider.isAdAllowed, minuteTimer.a() is called and the minute tick runs; secondTimer
 * drives the second tick the same way. Ticks reach the GameLogic only when one was given and ads
 * are enabled.
 */
package com.mirorix.a.util;

import com.engine.base.task.GameTask;
import com.mirorix.core.GameHostProvider;
import com.mirorix.core.GameLogic;
import com.mirorix.a.platform.GameManager;

import org.loon.framework.android.game.b.g.a;

public class GameTimer extends GameTask {

	private GameLogic gameLogic;
	private a minuteTimer;
	private a secondTimer;

	public GameTimer() {
		this.initTimers();
	}

	public GameTimer(GameLogic gameLogic) {
		this.gameLogic = gameLogic;
		this.initTimers();
	}

	public void initTimers() {
		minuteTimer = new a(60 * 1000);
		secondTimer = new a(1000);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void update(long t) {
		if (minuteTimer.a(t)) {
			// The flag is refreshed before the checks below, so the minute tick sees the new
			// value.
			GameManager.setAdEnabled(GameHostProvider.isAdAllowed());
			minuteTimer.a();

			if (gameLogic != null) {
				if (GameManager.isAdEnabled()) {
					gameLogic.onMinuteTick();
				}
			}
		}

		if (secondTimer.a(t)) {
			secondTimer.a();
			if (gameLogic != null) {
				if (GameManager.isAdEnabled()) {
					gameLogic.onSecondTick();
				}
			}
		}
	}

}
