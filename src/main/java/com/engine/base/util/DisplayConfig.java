package com.engine.base.util;

/**
 * The screen size, set by Main from the display before anything reads it.
 */
public class DisplayConfig {

	/**
	 * Both stay 0 until Main.onCreate copies the display metrics in.
	 */
	public static int screenWidth;
	public static int screenHeight;
}
