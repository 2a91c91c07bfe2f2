/*
 * Static settings: the URLs the three app lists are fetched from, and the two ad unit ids.
 */
package unnamed;

/**
 * Settings. The app lists come from the app-list server on this machine (stubs/AppListServer.java).
 */
public class AppConfig {

	/**
	 * These are not final. AppListsTest points moreAppsUrl at its own server and restores it
	 * afterwards.
	 */
	public static String moreAppsUrl = "http://localhost:8765/more_apps";
	public static String giftAppsUrl = "http://localhost:8765/gift_apps";
	public static String exitAppsUrl = "http://localhost:8765/exit_apps";

	public static String bannerAdUnitId = "realnumber-banner";
	public static String interstitialAdUnitId = "realnumber-interstitial";
}
