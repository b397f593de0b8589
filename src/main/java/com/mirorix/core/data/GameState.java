package com.mirorix.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirorix.a.settings.GameText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The saved game data, kept as strings in the app's SharedPreferences.
 */
public class GameState {

	/** The day this state was loaded, as yyyyMMdd. */
	public String today;
	/** 0 simplified Chinese, 1 traditional Chinese, 2 English. */
	public int language;
	public boolean musicEnabled;
	public boolean soundEnabled;
	public boolean bannerShown;

	private final Context context;
	/**
	 * A ConcurrentHashMap, because slot saves iterate these values on a SaveThread while other
	 * threads change them. It rejects null keys and values.
	 */
	private final Map<String, String> values = new ConcurrentHashMap<String, String>();

	@SuppressWarnings("unchecked")
	public GameState(Context context) {
		this.context = context;
		// The unchecked cast expects only strings in the file, which is all write ever stores.
		values.putAll((Map<String, String>) context.getSharedPreferences("game", Context.MODE_PRIVATE).getAll());
		// Locale.US keeps the digits ASCII whatever the device locale is.
		today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		language = getInt("language");
		// A missing key reads as enabled. Only the exact string "false" disables it.
		musicEnabled = !"false".equals(values.get("musicEnabled"));
		soundEnabled = !"false".equals(values.get("soundEnabled"));
	}

	/**
	 * Returns 0 when the key is missing.
	 */
	public int getInt(String key) {
		String value = values.get(key);
		// A value that is not an integer throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value);
	}

	public void putValue(String key, String value) {
		values.put(key, value);
	}

	public void addCoins(int coins) {
		// This is a read then a write with no lock across them. For example, 40 stored plus 5
		// stores "45".
		putValue(GameText.coinKey, String.valueOf(getInt(GameText.coinKey) + coins));
	}

	public void commit() {
		write("game");
	}

	/**
	 * Puts the settings among the values, so that the next state that loads reads them back.
	 */
	public void save() {
		putValue("language", String.valueOf(language));
		putValue("musicEnabled", String.valueOf(musicEnabled));
		putValue("soundEnabled", String.valueOf(soundEnabled));
		commit();
	}

	public void save(int slot) {
		// Each slot is its own preferences file: slot0, slot1, and so on, apart from "game".
		write("slot" + slot);
	}

	private void write(String name) {
		SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
		// Keys are added or overwritten, never removed.
		for (Map.Entry<String, String> entry : values.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		// apply stores to disk in the background; a new state built right after already reads the
		// values.
		editor.apply();
	}
}
