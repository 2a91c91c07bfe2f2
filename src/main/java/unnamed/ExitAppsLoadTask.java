/*
 * An AppsLoadTask that loads the given exit screen's list and then fills that screen's grid.
 */
package unnamed;

import valnofen.realnumber.ExitAppsActivity;

public class ExitAppsLoadTask extends AppsLoadTask {

	public ExitAppsLoadTask(ExitAppsActivity activity, Object unused) {
		super(activity::loadApps, activity::populateGrid);
	}
}
