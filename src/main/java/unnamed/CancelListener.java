/*
 * A dialog button handler that cancels its dialog; the per-screen cancel listeners extend it.
 */
package unnamed;

import android.content.DialogInterface;

// No: closes the dialog.
public class CancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
