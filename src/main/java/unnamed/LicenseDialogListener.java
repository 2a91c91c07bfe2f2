/*
 * A key listener for the licence dialog that takes over the back key and nothing else.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import valnofen.realnumber.MainActivity;

/**
 * The unlicensed dialog can't be cancelled: back closes the activity, as Quit does.
 */
public class LicenseDialogListener implements DialogInterface.OnKeyListener {

	private final MainActivity activity;

	public LicenseDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Other keys return false, so the dialog handles them as usual.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Returns true after finishing, so the dialog's own back handling, which would cancel it,
		// does not run.
		activity.finish();
		return true;
	}
}
