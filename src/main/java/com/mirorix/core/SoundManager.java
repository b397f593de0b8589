/*
 * A process-wide singleton that plays short effects through a SoundPool and one looping music
 * track through a MediaPlayer, both read from the activity's assets. Effects are cached by asset
 * name: the first request only starts loading, and the load-complete listener plays it. The
 * enabled flags only gate new plays, so turning music off does not stop a track already playing.
 */
package com.mirorix.core;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.engine.base.util.LogUtil;

import org.loon.framework.android.game.b.f_2;

import java.util.HashMap;

/**
 * Plays effects and music from assets/, reached through the running activity. A sound that fails
 * to play is logged, not thrown.
 */
public class SoundManager {

	private static final SoundManager instance = new SoundManager();

	/**
	 * At most 4 effects sound at once, on the music stream.
	 */
	private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final HashMap<String, Integer> sounds = new HashMap<String, Integer>();
	private MediaPlayer music;
	private boolean musicEnabled = true;
	private boolean soundEnabled = true;

	private SoundManager() {
		// An effect plays once its first load completes; later plays reuse the loaded sound.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int soundId, int status) {
				if (status == 0) {
					pool.play(soundId, 1, 1, 1, 0, 1);
				}
			}
		});
	}

	public static SoundManager getInstance() {
		return instance;
	}

	public synchronized void playSound(String name) {
		if (!soundEnabled) {
			return;
		}
		try {
			Integer soundId = sounds.get(name);
			if (soundId != null) {
				soundPool.play(soundId, 1, 1, 1, 0, 1);
			} else {
				// The id is cached as soon as loading starts, so later calls for the same name
				// take the play branch instead of loading again.
				try (AssetFileDescriptor fd = f_2.F().getAssets().openFd(name)) {
					sounds.put(name, soundPool.load(fd, 1));
				}
			}
		} catch (Exception e) {
			LogUtil.log("sound error " + e.toString());
		}
	}

	/**
	 * Plays the track looping, in place of the last one.
	 */
	public synchronized void playMusic(String name) {
		if (!musicEnabled) {
			return;
		}
		// The old track is stopped and released first, so only one player ever holds music.
		stopMusic();
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor fd = f_2.F().getAssets().openFd(name)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(true);
			player.prepare();
			player.start();
			// music is set only after start succeeds; on failure the new player is released and
			// music stays null.
			music = player;
		} catch (Exception e) {
			player.release();
			LogUtil.log("music error " + e.toString());
		}
	}

	public synchronized void stopMusic() {
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
	}

	public void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
}
