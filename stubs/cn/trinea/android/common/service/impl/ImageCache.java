/*
 * Cached images are kept in an unbounded in-memory map in this stub, unlike Trinea's ImageCache,
 * which caps its cache size.
 */
package cn.trinea.android.common.service.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.trinea.android.common.entity.FailedReason;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Stand-in for Trinea's android-common image cache: downloads each image on a background thread
 * and keeps it in memory; the callbacks after the download run on the main thread.
 */
public class ImageCache {

	private final HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();
	private ImageMemoryCache.OnImageCallbackListener listener;

	public void setOnImageCallbackListener(ImageMemoryCache.OnImageCallbackListener listener) {
		this.listener = listener;
	}

	public void get(final String url, final View view) {
		Bitmap cached = images.get(url);
		if (cached != null) {
			listener.onGetSuccess(url, cached, view, true);
			return;
		}
		listener.onGetNotInCache(url, view);
		listener.onPreGet(url, view);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					conn.disconnect();
					if (bitmap == null) {
						throw new IOException("not an image: " + url);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							images.put(url, bitmap);
							listener.onGetSuccess(url, bitmap, view, false);
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onGetFailed(url, null, view, new FailedReason(e));
						}
					});
				}
			}
		}.start();
	}
}
