/*
 * Stand-in for the ad service's full-screen ad (the ad service can't be had here). loadAd fetches
 * nothing and reports a loaded ad to the listener; show has no ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Reports success at once, where the library loads asynchronously.
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public void show() {
	}
}
