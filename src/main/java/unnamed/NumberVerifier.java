/*
 * For each of count consecutive numbers, creates a raw contact and gives it a name row and a
 * mobile phone row, broadcasting progress after each one. Afterwards, on the main thread, it
 * dismisses the shared progress dialog and tells the activity. The numbers are the first number
 * plus 0, 1, … count − 1.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.content.LocalBroadcastManager;

import java.math.BigInteger;

import valnofen.realnumber.MainActivity;
import valnofen.realnumber.R;

/**
 * Saves contacts in the background; parameters: dial code, first number, how many. A contact's
 * name is R.string.contact_name, a space and its number: Delete Numbers finds it by that.
 */
public class NumberVerifier extends AsyncTask<String, Void, Void> {

	private final MainActivity activity;

	public NumberVerifier(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... params) {
		ContentResolver resolver = activity.getContentResolver();
		// BigInteger, because a long string of digits can pass the digits-only check and still not
		// fit in a long. It also drops leading zeros, so "0555" becomes 555.
		BigInteger first = new BigInteger(params[1]);
		int count = Integer.parseInt(params[2]);
		for (int i = 0; i < count; i++) {
			// The dial code and the number are joined with no separator. Dial code 91, first
			// number 9876543210 and i = 2 give "+919876543212".
			String number = "+" + params[0] + first.add(BigInteger.valueOf(i));
			// An empty raw contact is inserted first only to get its id. The two Data rows below
			// point to that id through RAW_CONTACT_ID.
			long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));

			ContentValues name = data(id, StructuredName.CONTENT_ITEM_TYPE);
			// The display name is what SecondButtonClickListener's LIKE pattern matches later.
			name.put(StructuredName.DISPLAY_NAME, activity.getString(R.string.contact_name) + " " + number);
			resolver.insert(Data.CONTENT_URI, name);

			ContentValues phone = data(id, Phone.CONTENT_ITEM_TYPE);
			phone.put(Phone.NUMBER, number);
			phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
			resolver.insert(Data.CONTENT_URI, phone);

			Intent progress = new Intent("");
			// COMMAND 1 with DATA i + 1 reports how many numbers have been saved so far, from 1 up
			// to count.
			progress.putExtra("COMMAND", 1);
			progress.putExtra("DATA", i + 1);
			LocalBroadcastManager.getInstance(activity).sendBroadcast(progress);
		}
		return null;
	}

	private static ContentValues data(long rawContactId, String mimeType) {
		ContentValues values = new ContentValues();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, mimeType);
		return values;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the main thread after the last insert, so the dialog can be touched here.
		MainActivity.getProgressDialog(activity).dismiss();
		activity.onProcessComplete();
	}
}
