/*
 * Puts bitmaps loaded by the image cache into the row ImageViews that FeedAdapter asked for. Only
 * success is handled; failed, uncached and pre-load events do nothing.
 */
package com.mirorix.dk.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.trinea.android.common.entity.FailedReason;
import cn.trinea.android.common.service.impl.ImageMemoryCache;
import cn.trinea.android.common.util.ObjectUtils;

class FeedImageCallback implements ImageMemoryCache.OnImageCallbackListener {
	final FeedAdapter adapter;

	FeedImageCallback(FeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onGetFailed(String url, Bitmap bitmap, View parentView, FailedReason failedReason) {

	}

	@Override
	public void onGetNotInCache(String url, View parentView) {

	}

	@Override
	public void onGetSuccess(String url, Bitmap bitmap, View imageView, boolean loadedFromCache) {
		if (imageView != null && bitmap != null) {
            ImageView iv = (ImageView) imageView;
            // A recycled view that has since been tagged with another URL ignores this bitmap, so
            // a row never shows an image meant for the row it used to be.
            if (ObjectUtils.isEquals(iv.getTag(), url)) {
                iv.setImageDrawable(new BitmapDrawable(bitmap));
            }
        }
	}

	@Override
	public void onPreGet(String url, View parentView) {

	}

}
