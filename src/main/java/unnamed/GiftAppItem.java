/*
 * The AppItem for the gift screen. The class keeps that screen's list in a static field that
 * setApps can replace.
 */
package unnamed;

import java.util.ArrayList;

public class GiftAppItem extends AppItem {

	private static ArrayList<GiftAppItem> apps = new ArrayList<GiftAppItem>();

	public static ArrayList<GiftAppItem> getApps() {
		return apps;
	}

	public static void setApps(ArrayList<GiftAppItem> apps) {
		GiftAppItem.apps = apps;
	}
}
