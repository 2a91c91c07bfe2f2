/*
 * The AppItem for the more-apps screen. The class keeps that screen's list in a static field that
 * setApps can replace.
 */
package unnamed;

import java.util.ArrayList;

public class MoreAppItem extends AppItem {

	private static ArrayList<MoreAppItem> apps = new ArrayList<MoreAppItem>();

	public static ArrayList<MoreAppItem> getApps() {
		return apps;
	}

	public static void setApps(ArrayList<MoreAppItem> apps) {
		MoreAppItem.apps = apps;
	}
}
