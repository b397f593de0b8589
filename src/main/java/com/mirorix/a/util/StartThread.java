package com.mirorix.a.util;

import com.engine.base.util.CommonUtils;
import com.mirorix.core.GameHost;

/**
 * Thread that runs the host's startup steps with short pauses in between.
 */
public class StartThread extends Thread {

	private GameHost host;

	public StartThread(GameHost host) {
		this.host = host;
	}

	/**
	 * The pauses give the host 500 ms, then 800 ms, between advance calls; the second advance
	 * comes after an update is requested.
	 */
	@Override
	public void run() {
		CommonUtils.sleep(500);
		host.advance();
		CommonUtils.sleep(800);
		host.setNeedsUpdate(true);
		host.advance();
	}
}
