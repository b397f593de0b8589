/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.engine.base.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "popstar";

	public static void log(String message) {
		Log.i(TAG, message);
	}
}
