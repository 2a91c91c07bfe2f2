/*
 * The AppsAdapter over whatever list MoreAppItem holds when the adapter is built.
 */
package unnamed;

import android.content.Context;

public class MoreAppsAdapter extends AppsAdapter {

	public MoreAppsAdapter(Context context) {
		super(context, MoreAppItem.getApps());
	}
}
