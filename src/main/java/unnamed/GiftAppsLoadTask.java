/*
 * An AppsLoadTask that loads the given gift screen's list and then fills that screen's grid.
 */
package unnamed;

import valnofen.realnumber.GiftAppsActivity;

public class GiftAppsLoadTask extends AppsLoadTask {

	public GiftAppsLoadTask(GiftAppsActivity activity, Object unused) {
		super(activity::loadApps, activity::populateGrid);
	}
}
