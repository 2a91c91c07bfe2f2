/*
 * Stand-in for the ad service's listener (the ad service can't be had here): InterstitialAd calls
 * onAdLoaded when loadAd is done.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
