/*
 * showResult calls the onResult hook, flags the host busy across a CommonUtils.sleep(200), then
 * clears the flag and requests a redraw; RESULT_WIN and RESULT_LOSE are the codes passed in.
 */
package com.mirorix.a.platform;

import com.engine.base.util.CommonUtils;
import com.mirorix.core.GameHost;

public class ResultHelper {

	public static final int RESULT_WIN = 0;

	public static final int RESULT_LOSE = 1;

	public static final String[] resultMessages = { "太棒了，又获得高分啦！您也来试试吧！",
			"经典又耐玩的游戏，您也来试试吧！" };

	public static void showResult(final int result, GameHost host) {
		onResult(result);
		host.setBusy(true);
		CommonUtils.sleep(200);
		host.setBusy(false);
		host.setNeedsUpdate(true);
	}

	public static void onResult(final int result) {
	}
}
