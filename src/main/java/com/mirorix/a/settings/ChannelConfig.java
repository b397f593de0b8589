package com.mirorix.a.settings;

/**
 * Channel configuration utility
 */
public class ChannelConfig {

	/**
	 * The string constants below are fixed at compile time, so changing them means
	 * rebuilding.
	 */
	public static final String checksum = "YOUR_APP_KEY";
	public static final String version = "36";
	public static final String channel = "default";
	public static final String platform = "default";

	/**
	 * Checks whether the channel string equals "default"
	 */
	public static boolean isDefaultChannel() {
		return "default".equals(channel);
	}
}
