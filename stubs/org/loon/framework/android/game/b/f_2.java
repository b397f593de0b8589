package org.loon.framework.android.game.b;

import org.loon.framework.android.game.LGameAndroid2DActivity;

/**
 * Stand-in for the LGame engine's holder of the running activity.
 */
public class f_2 {

	public static LGameAndroid2DActivity activity;

	public static LGameAndroid2DActivity F() {
		return activity;
	}
}
