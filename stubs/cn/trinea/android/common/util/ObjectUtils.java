package cn.trinea.android.common.util;

/**
 * Stand-in for Trinea's android-common object helpers.
 */
public class ObjectUtils {

	public static boolean isEquals(Object actual, Object expected) {
		return actual == null ? expected == null : actual.equals(expected);
	}
}
