/*
 * On click, builds a list dialog of the country names and reports the tapped one back to the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import valnofen.realnumber.MainActivity;
import valnofen.realnumber.R;

/**
 * Lists the countries of R.array.CountryCodes1 ("dialCode,ISO,Name") and hands the one picked to
 * the activity at level 9.
 */
public class CountryClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public CountryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String[] entries = activity.getResources().getStringArray(R.array.CountryCodes1);
		final String[] names = new String[entries.length];
		for (int i = 0; i < entries.length; i++) {
			// Field 2 is the name, so "91,IN,India" gives "India". An entry with fewer than three
			// comma fields would throw here.
			names[i] = entries[i].split(",")[2];
		}
		// which is the row index, and it equals the index in the resource array because names
		// keeps that order. It is passed as position, with level 9.
		new AlertDialog.Builder(activity)
		.setTitle("Select Country")
		.setItems(names, (dialog, which) -> activity.onSelection(names[which], which, 9))
		.show();
	}
}
