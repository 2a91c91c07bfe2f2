/*
 * The Quit button of the licence dialog. It finishes the whole activity, whichever button index it
 * is given.
 */
package unnamed;

import android.content.DialogInterface;

import valnofen.realnumber.MainActivity;

public class LicenseQuitListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public LicenseQuitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
