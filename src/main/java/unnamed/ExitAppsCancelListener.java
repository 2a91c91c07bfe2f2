/*
 * The exit screen's cancel action: it cancels the dialog, as CancelListener does.
 */
package unnamed;

import android.app.Activity;

public class ExitAppsCancelListener extends CancelListener {

	public ExitAppsCancelListener(Activity activity) {
	}
}
