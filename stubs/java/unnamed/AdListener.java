/*
 * Stand-in for the ad service's listener (the ad service can't be had here): FullscreenAd calls
 * onAdLoaded when loadAd is done.
 */
package unnamed;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
