/*
 * Checks the number and count fields, sets up the shared progress dialog, then hands the dial
 * code, number and count, as strings, to the activity's NumberVerifier.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import valnofen.realnumber.MainActivity;

/**
 * Add Numbers: saves as many contacts as asked for, starting with the number entered.
 */
public class FirstButtonClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public FirstButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String number = activity.mobileField.getText().toString();
		int count;
		try {
			count = Integer.parseInt(activity.addNumberCountField.getText().toString());
		} catch (NumberFormatException e) {
			// An empty or non-numeric count becomes 0, so it fails the check below instead of
			// throwing.
			count = 0;
		}
		// Digits only, with no plus or dash: "" and "98-76" are refused, as is a count of 0.
		if (!number.matches("[0-9]+") || count < 1) {
			activity.showInvalidNumberToast();
			return;
		}
		ProgressDialog dialog = MainActivity.getProgressDialog(activity);
		dialog.setMax(count);
		dialog.setProgress(0);
		dialog.show();
		// An AsyncTask can execute only once, so activity.verifier must be a fresh instance on
		// each click. MainActivityTest's second Add Numbers run relies on this.
		activity.verifier.execute(activity.getDialCode(), number, String.valueOf(count));
	}
}
