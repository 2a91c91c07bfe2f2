/*
 * Stand-in for the ad service's ad sizes (the ad service can't be had here).
 */
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Carries no dimensions.
	 */
	public static final AdSize BANNER = new AdSize();
}
