/*
 * The AppsAdapter over whatever list ExitAppItem holds when the adapter is built.
 */
package unnamed;

import android.content.Context;

public class ExitAppsAdapter extends AppsAdapter {

	public ExitAppsAdapter(Context context) {
		super(context, ExitAppItem.getApps());
	}
}
