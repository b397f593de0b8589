package com.mirorix.a.util;

import com.mirorix.core.GameLogic;

/**
 * Thread that saves the given slot asynchronously,
 * keeping the logic flagged as saving meanwhile.
 */
public class SaveThread extends Thread {

	private GameLogic logic;
	private int saveSlot = 0;

	public SaveThread(GameLogic logic, int slot) {
		this.logic = logic;
		this.saveSlot = slot;
	}

	@Override
	public void run() {
		// Preparation happens before the saving flag is raised.
		logic.prepareSave();

		// The saving flag stays set only for the duration of the save call.
		logic.setSaving(true);
		logic.save(saveSlot);
		logic.setSaving(false);
	}
}
