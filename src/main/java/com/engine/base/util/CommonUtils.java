package com.engine.base.util;

import java.util.Random;

public class CommonUtils {

	private static final Random random = new Random();

	/**
	 * An interruption ends the sleep early, without an exception.
	 */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public static boolean chance(int percent) {
		// percent 0 never succeeds and 100 or more always does. For example, 30 succeeds on 30 of
		// the 100 possible draws.
		return random.nextInt(100) < percent;
	}

	/**
	 * Returns 0 to n - 1.
	 */
	public static int random(int n) {
		// n must be positive, because Random.nextInt throws otherwise.
		return random.nextInt(n);
	}

	/**
	 * Returns a value from the smaller bound to the larger, both included, in whichever order the
	 * bounds come.
	 */
	public static int randomBetween(int a, int b) {
		// For example, (5, 2) gives 2 + nextInt(4), so 2 to 5. a == b always returns a.
		return Math.min(a, b) + random.nextInt(Math.abs(a - b) + 1);
	}
}
