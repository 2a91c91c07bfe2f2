/*
 * The OpenStoreListener for a package picked on the gift screen; it adds nothing of its own.
 */
package unnamed;

import android.app.Activity;

public class GiftAppsOpenStoreListener extends OpenStoreListener {

	public GiftAppsOpenStoreListener(Activity activity, String packageName) {
		super(activity, packageName);
	}
}
