/*
 * Keeps SoundManager in step with the music and sound flags of a GameState: applySettings copies
 * both flags, and each toggle flips its flag, applies it and returns the new value.
 */
package com.mirorix.a.settings;

import com.engine.base.util.CommonUtils;
import com.mirorix.core.SoundManager;
import com.mirorix.core.data.GameState;

/**
 * Music control utility
 */
public class MusicControl {

	public static void applySettings(GameState gameState) {
		SoundManager.getInstance().setMusicEnabled(gameState.musicEnabled);
		SoundManager.getInstance().setSoundEnabled(gameState.soundEnabled);
	}

	public static boolean toggleMusic(GameState gameState) {
		gameState.musicEnabled = !gameState.musicEnabled;
		SoundManager.getInstance().setMusicEnabled(gameState.musicEnabled);
		// Turning music on also starts a map track, while turning it off stops the current one.
		if (gameState.musicEnabled) {
			playMapMusic();
		} else {
			SoundManager.getInstance().stopMusic();
		}
		return gameState.musicEnabled;
	}

	public static void restartMusic(String music) {
		SoundManager.getInstance().stopMusic();
		CommonUtils.sleep(500);
		SoundManager.getInstance().playMusic(music);
	}

	public static void playMapMusic() {
		// chance(50) splits the choice between the two map tracks; either way restartMusic stops,
		// pauses 500, then plays.
		if (CommonUtils.chance(50)) {
			restartMusic("bg_map0.ogg");
		} else {
			restartMusic("bg_map1.ogg");
		}
	}

	public static boolean toggleSound(GameState gameState) {
		gameState.soundEnabled = !gameState.soundEnabled;
		SoundManager.getInstance().setSoundEnabled(gameState.soundEnabled);
		return gameState.soundEnabled;
	}
}
