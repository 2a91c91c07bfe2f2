/*
 * The OpenStoreListener for a package picked on the exit screen; it adds nothing of its own.
 */
package unnamed;

import android.app.Activity;

public class ExitAppsOpenStoreListener extends OpenStoreListener {

	public ExitAppsOpenStoreListener(Activity activity, String packageName) {
		super(activity, packageName);
	}
}
