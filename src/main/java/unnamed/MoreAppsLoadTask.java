/*
 * An AppsLoadTask that loads the given more-apps screen's list and then fills that screen's grid.
 */
package unnamed;

import valnofen.realnumber.MoreAppsActivity;

public class MoreAppsLoadTask extends AppsLoadTask {

	// The screen passes null as the second argument; nothing reads it.
	public MoreAppsLoadTask(MoreAppsActivity activity, Object unused) {
		super(activity::loadApps, activity::populateGrid);
	}
}
