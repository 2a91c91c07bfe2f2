/*
 * Robolectric tests of the number screen: its start-up state, the country picker, Add Numbers with
 * its progress and contact rows, invalid input, Delete Numbers, View Contacts, leaving the screen,
 * and the licence dialog. Each test gets a freshly set-up activity, and AsyncTask work runs
 * inline.
 */
package valnofen.realnumber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.*;
import android.provider.ContactsContract.RawContacts;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.widget.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// NumberVerifier's doInBackground now runs inside the click, while its onPostExecute waits
		// for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = open();
	}

	private static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The data rows of one kind that Add Numbers saved (numbers or names), in order.
	private List<String> saved(String mimeType) {
		List<String> values = new ArrayList<>();
		// Walks the recorded inserts in order and keeps DATA1 of the rows with the given MIME
		// type. DATA1 is the number for Phone and the display name for StructuredName.
		for (InsertStatement insert : shadowOf(activity.getContentResolver()).getInsertStatements()) {
			if (mimeType.equals(insert.getContentValues().getAsString(ContactsContract.Data.MIMETYPE))) {
				values.add(insert.getContentValues().getAsString(ContactsContract.Data.DATA1));
			}
		}
		return values;
	}

	private void addNumbers(String number, String count) {
		activity.mobileField.setText(number);
		activity.addNumberCountField.setText(count);
		// R.id.btn fires the Add Numbers listener, and idle() then lets onPostExecute dismiss the
		// dialog.
		activity.findViewById(R.id.btn).performClick();
		idle();
	}

	@Test
	public void startShowsBannerHomeUpAndMenuAndAsksForContacts() {
		// The checks are: one child in the banner container, the home-as-up flag set, a menu
		// created, and READ_CONTACTS as the last permission requested.
		assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
		assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
		assertArrayEquals(new String[] { "android.permission.READ_CONTACTS" },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void pickingACountryShowsItsNameAndDialCode() {
		activity.countryField.performClick();
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		// Finds India's row by its name, because rows follow the resource array's order.
		int india = Arrays.asList(shadowOf(list).getItems()).indexOf("India");
		shadowOf(list).clickOnItem(india);
		assertEquals("India", activity.countryField.getText().toString());
		// The code field shows "+ " followed by the dial code, so India gives "+ 91".
		assertEquals("+ 91", activity.countryCodeField.getText().toString());

		// A name that is not in the list leaves only "+ " and raises no error.
		activity.onSelection("Atlantis", 0, 9);
		assertEquals("+ ", activity.countryCodeField.getText().toString());
	}

	@Test
	public void addNumbersSavesContactsWithProgressAndRunsAgain() {
		// The dial code comes from the name: position 0 here still yields 91 below.
		activity.onSelection("India", 0, 9);
		addNumbers("9876543210", "3");
		// Three consecutive numbers: 91 joined to 9876543210 plus 0, 1 and 2.
		assertEquals(Arrays.asList("+919876543210", "+919876543211", "+919876543212"), saved(Phone.CONTENT_ITEM_TYPE));
		assertEquals("Real Number +919876543210", saved(StructuredName.CONTENT_ITEM_TYPE).get(0));
		ProgressDialog progress = MainActivity.getProgressDialog(activity);
		// The progress reaches the count, and the dialog is dismissed once onPostExecute has run.
		assertEquals("3 of 3", progress.getProgress() + " of " + progress.getMax());
		assertFalse(progress.isShowing());
		assertEquals("Prosess Complete", ShadowToast.getTextOfLatestToast());

		// A second run on the same activity must work, and its number is the fourth phone row,
		// index 3.
		addNumbers("555", "1");
		assertEquals("+91555", saved(Phone.CONTENT_ITEM_TYPE).get(3));
	}

	@Test
	public void invalidNumberOrCountOnlyToasts() {
		// An empty number, a dash, a zero count and an empty count are each refused before any
		// insert or dialog.
		String[][] inputs = { { "", "2" }, { "98-76", "2" }, { "9876", "0" }, { "9876", "" } };
		for (String[] input : inputs) {
			// Reset so that a toast left from an earlier input cannot satisfy the check.
			ShadowToast.reset();
			addNumbers(input[0], input[1]);
			assertEquals("Enter a valid Mobile Number", ShadowToast.getTextOfLatestToast());
		}
		assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
		assertFalse(MainActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void deleteRemovesTheSavedContactsByName() {
		activity.findViewById(R.id.btn2).performClick();
		// Only the delete call is recorded. The toast's count is whatever the test resolver
		// returns, which is 1 here.
		ShadowContentResolver.DeleteStatement delete = shadowOf(activity.getContentResolver()).getDeleteStatements().get(0);
		// display_name is the column behind RawContacts.DISPLAY_NAME_PRIMARY, and the pattern is
		// the contact_name string, a space, + and %.
		assertEquals(RawContacts.CONTENT_URI + " display_name LIKE ? [Real Number +%]",
				delete.getUri() + " " + delete.getWhere() + " " + Arrays.toString(delete.getSelectionArgs()));
		assertEquals("1 numbers deleted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewContactsOpensTheContactsList() {
		activity.findViewById(R.id.btn3).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " " + ContactsContract.Contacts.CONTENT_URI, view.getAction() + " " + view.getData());
	}

	@Test
	public void homeAndBackCloseTheScreen() {
		// android.R.id.home is the up button. Back is tried on a second activity because the first
		// one is already finishing.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		MainActivity other = open();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void licenceDialogBuyQuitAndBack() {
		// Dialog id 0 is the licence dialog. Buy starts the store and keeps the activity, while
		// Quit finishes it.
		activity.showDialog(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Uri.parse("market://details?id=valnofen.realnumber"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());

		MainActivity other = open();
		other.showDialog(0);
		// Back sent to the dialog reaches its key listener, which finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}
}
