/*
 * Stand-in for the ad service's ad sizes (the ad service can't be had here).
 */
package unnamed;

public class AdDimensions {

	public static final AdDimensions DEFAULT_BANNER = new AdDimensions();
}
