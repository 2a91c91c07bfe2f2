/*
 * Opens the contacts list with an ACTION_VIEW intent on ContactsContract.Contacts.CONTENT_URI.
 * Nothing here reads the activity's state.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import valnofen.realnumber.MainActivity;

/**
 * View Contacts: opens the phone's contacts list.
 */
public class ThirdButtonClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public ThirdButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
	}
}
