package cn.trinea.android.common.util;

import cn.trinea.android.common.service.impl.ImageCache;

/**
 * Stand-in for Trinea's android-common cache holder: one shared image cache.
 */
public class CacheManager {

	private static final ImageCache imageCache = new ImageCache();

	public static ImageCache getImageCache() {
		return imageCache;
	}
}
