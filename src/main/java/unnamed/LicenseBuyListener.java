/*
 * Takes the package from activity.getPackageName(), so the store page always follows the installed
 * app.
 */
package unnamed;

import valnofen.realnumber.MainActivity;

// Buy: this app's store page.
public class LicenseBuyListener extends OpenStoreListener {

	public LicenseBuyListener(MainActivity activity) {
		super(activity, activity.getPackageName());
	}
}
