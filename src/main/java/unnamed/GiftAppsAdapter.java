/*
 * The AppsAdapter over whatever list GiftAppItem holds when the adapter is built.
 */
package unnamed;

import android.content.Context;

public class GiftAppsAdapter extends AppsAdapter {

	public GiftAppsAdapter(Context context) {
		super(context, GiftAppItem.getApps());
	}
}
