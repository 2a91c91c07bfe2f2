/*
 * The AppItem for the exit screen. The class keeps that screen's list in a static field that
 * setApps can replace.
 */
package unnamed;

import java.util.ArrayList;

public class ExitAppItem extends AppItem {

	private static ArrayList<ExitAppItem> apps = new ArrayList<ExitAppItem>();

	public static ArrayList<ExitAppItem> getApps() {
		return apps;
	}

	public static void setApps(ArrayList<ExitAppItem> apps) {
		ExitAppItem.apps = apps;
	}
}
