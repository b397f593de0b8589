package com.mirorix.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.loon.framework.android.game.b.f_2;

public class GameHostProvider {

	/**
	 * Ads are allowed while the device has a connected network; that can change, so callers ask
	 * again.
	 */
	public static boolean isAdAllowed() {
		ConnectivityManager manager = (ConnectivityManager) f_2.F().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network this is null, which counts as no ads.
		NetworkInfo network = manager.getActiveNetworkInfo();
		// A network that exists but is still connecting also disallows ads.
		return network != null && network.isConnected();
	}
}
