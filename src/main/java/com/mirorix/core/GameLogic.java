/*
 * Keeps a play-time counter seeded from the state's playedSeconds (0 if absent), and onMinuteTick
 * starts a SaveThread on slot 0. The counter reaches a slot only if prepareSave copies it into the
 * state before save writes that state.
 */
package com.mirorix.core;

import com.mirorix.a.util.SaveThread;
import com.mirorix.core.data.GameState;

/**
 * Counts the played seconds and autosaves them to slot 0 once a minute.
 */
public class GameLogic {

	private final GameState state;
	private volatile int playedSeconds;
	private volatile boolean saving;

	public GameLogic(GameState state) {
		this.state = state;
		this.playedSeconds = state.getInt("playedSeconds");
	}

	public void onSecondTick() {
		playedSeconds++;
	}

	public void onMinuteTick() {
		new SaveThread(this, 0).start();
	}

	public void prepareSave() {
		state.putValue("playedSeconds", String.valueOf(playedSeconds));
	}

	public void setSaving(boolean saving) {
		this.saving = saving;
	}

	public void save(int slot) {
		state.save(slot);
	}
}
