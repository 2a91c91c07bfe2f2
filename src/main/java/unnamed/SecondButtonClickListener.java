/*
 * Deletes, in one call, every raw contact whose primary display name starts with the contact_name
 * string, a space and a plus, then toasts the count.
 */
package unnamed;

import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.Toast;

import valnofen.realnumber.MainActivity;
import valnofen.realnumber.R;

/**
 * Delete Numbers: removes the contacts that Add Numbers saved, found by their name.
 */
public class SecondButtonClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public SecondButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Matches the names NumberVerifier writes, for example "Real Number +919876543210".
		// Because % matches any tail, other contacts named in that form are removed too.
		int deleted = activity.getContentResolver().delete(RawContacts.CONTENT_URI,
				RawContacts.DISPLAY_NAME_PRIMARY + " LIKE ?",
				new String[] { activity.getString(R.string.contact_name) + " +%" });
		Toast.makeText(activity, deleted + " numbers deleted", Toast.LENGTH_LONG).show();
	}
}
