/*
 * The gift screen's cancel action: it cancels the dialog, as CancelListener does.
 */
package unnamed;

import android.app.Activity;

public class GiftAppsCancelListener extends CancelListener {

	public GiftAppsCancelListener(Activity activity) {
	}
}
