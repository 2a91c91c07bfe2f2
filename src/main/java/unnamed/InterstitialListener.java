/*
 * An ad listener that reacts only to a finished load. It fetches the activity's interstitial
 * through MainActivity.getInterstitialAd and shows it at once.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import valnofen.realnumber.MainActivity;

/**
 * Shows the full-screen ad once it has loaded.
 */
public class InterstitialListener extends AdListener {

	private final MainActivity activity;

	public InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		MainActivity.getInterstitialAd(activity).show();
	}
}
