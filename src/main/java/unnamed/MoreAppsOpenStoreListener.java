/*
 * The OpenStoreListener for a package picked on the more-apps screen; it adds nothing of its own.
 */
package unnamed;

import android.app.Activity;

public class MoreAppsOpenStoreListener extends OpenStoreListener {

	public MoreAppsOpenStoreListener(Activity activity, String packageName) {
		super(activity, packageName);
	}
}
