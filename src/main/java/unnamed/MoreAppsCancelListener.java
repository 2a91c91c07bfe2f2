/*
 * The more-apps screen's cancel action: it cancels the dialog, as CancelListener does.
 */
package unnamed;

import android.app.Activity;

public class MoreAppsCancelListener extends CancelListener {

	public MoreAppsCancelListener(Activity activity) {
	}
}
