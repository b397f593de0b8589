package com.mirorix.core;

import android.widget.Toast;

import com.mirorix.a.settings.MusicControl;
import com.mirorix.core.data.GameState;
import com.mirorix.popstar.Main;

/**
 * The game view, made from Main and the GameState.
 */
public class GameHost {

	/** The startup screens, in the order advance steps through them. */
	public static final int SCREEN_LOGO = 0;
	public static final int SCREEN_LOADING = 1;
	public static final int SCREEN_MAP = 2;

	private final Main main;
	private final GameState state;
	/**
	 * These are volatile so that a write made on one thread, such as the startup thread calling
	 * advance, is seen by the UI and test threads.
	 */
	private volatile boolean busy;
	private volatile boolean needsUpdate;
	private volatile int screen = SCREEN_LOGO;

	public GameHost(Main main, GameState state) {
		this.main = main;
		this.state = state;
	}

	public GameState getState() {
		return state;
	}

	public Main getMain() {
		return main;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public boolean isBusy() {
		return busy;
	}

	public void setNeedsUpdate(boolean needsUpdate) {
		this.needsUpdate = needsUpdate;
	}

	public boolean needsUpdate() {
		return needsUpdate;
	}

	public int getScreen() {
		return screen;
	}

	/**
	 * Toasts need the UI thread, so this may be called from any thread.
	 */
	public void showMessage(final String message) {
		main.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(main, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Moves to the next startup screen. Reaching the map starts its music, which blocks, so this
	 * is called off the UI thread.
	 */
	public void advance() {
		// Once the map is reached, further calls do nothing, so the map music starts only once.
		if (screen < SCREEN_MAP) {
			// This reads and then writes, so advance is meant for one thread at a time.
			screen++;
			if (screen == SCREEN_MAP) {
				MusicControl.playMapMusic();
			}
		}
	}
}
