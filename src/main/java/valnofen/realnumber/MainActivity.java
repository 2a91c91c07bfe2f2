/*
 * Main screen: it shows banner and interstitial ads, asks for the contacts-read permission, and
 * wires three buttons and a NumberVerifier that each receive this activity. A country picker fills
 * the country and dial-code fields using the CountryCodes1 string array, which is searched by ISO
 * code or by name. Static fields carry the SIM or selected country between calls, so the lookups
 * depend on the order in which onSelection sets them. sendCommand is a static entry into
 * handleCommand, which moves the horizontal progress dialog for COMMAND 1 intents. A
 * CommandReceiver is registered in onCreate and onStart and unregistered in onStop.
 */
package valnofen.realnumber;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.andexert.library.RippleView;

import unnamed.AppConfig;
import unnamed.CommandReceiver;
import unnamed.CountryClickListener;
import unnamed.FirstButtonClickListener;
import unnamed.InterstitialListener;
import unnamed.LicenseBuyListener;
import unnamed.LicenseDialogListener;
import unnamed.LicenseQuitListener;
import unnamed.NumberVerifier;
import unnamed.SecondButtonClickListener;
import unnamed.SelectionCallback;
import unnamed.ThirdButtonClickListener;
import unnamed.VerifierCallback;

public class MainActivity extends AppCompatActivity implements VerifierCallback, SelectionCallback {

	public static int sessionCount;
	/**
	 * Read first from the SIM, then overwritten by getCountryIso when a country is picked;
	 * getCountryName and getDialCode match on it.
	 */
	static String simCountryIso;
	static String countryNameTrimmed;
	/**
	 * Text of the last picked country; getCountryIso matches it against the name column.
	 */
	static String selectedCountryName;
	static String countryNameLower;
	public static int lastProgress;
	/**
	 * Latest progress taken from a COMMAND 1 intent.
	 */
	static int progressValue;
	public static String commandExtraKey = "code";
	public static String dataExtraDefault = "";
	public static int permissionRequestCode = 1001;
	public static int permissionRequestId = 1;
	public long startTime;
	AdRequest adRequest;
	private ProgressDialog progressDialog;
	/**
	 * Static accessor so code holding a MainActivity can reach the private dialog.
	 */
	public static ProgressDialog getProgressDialog(MainActivity activity) {
		return activity.progressDialog;
	}

	private ProgressDialog downloadDialog;

	private InterstitialAd interstitialAd;
	public MaterialEditText countryField;
	public MaterialEditText mobileField;
	public MaterialEditText addNumberCountField;
	public MaterialEditText countryCodeField;
	RippleView addNumbersButton, deleteNumbersButton, viewContactsButton;
	/**
	 * Alias of this, passed wherever a Context or Activity argument is needed.
	 */
	public MainActivity context = MainActivity.this;
	private int clickCount = 0;
	private Handler handler = new Handler();
	/**
	 * onStop unregisters whichever instance this field holds, so the field must hold the same
	 * receiver that was registered.
	 */
	private BroadcastReceiver receiver = new CommandReceiver(this);
	public NumberVerifier verifier;


	/**
	 * Static entry point that lets code outside the class run the private handleCommand.
	 */
	public static void sendCommand(MainActivity activity, Intent intent) {
		activity.handleCommand(intent);
	}
	public static InterstitialAd getInterstitialAd(MainActivity activity) {
		return activity.interstitialAd;
	}

	private void handleCommand(Intent intent) {
		Bundle bundle = intent.getExtras();
		// A missing COMMAND defaults to 0, which matches no case, so the intent is ignored.
		int id = bundle.getInt("COMMAND", 0);
		switch (id) {
		case 1: {
			// DATA is read as an int, defaulting to 0, stored statically, and pushed into the bar;
			// for example, DATA 40 sets the bar to 40.
			MainActivity.progressValue = bundle.getInt("DATA", 0);
			progressDialog.setProgress(MainActivity.progressValue);
		}
		break;
		case 2: {
			String data = bundle.getString("DATA");

		}
		break;
		}
	}

	protected void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so the receiver gets local broadcasts only while
		// the activity is started.
		LocalBroadcastManager
		.getInstance(this).registerReceiver(
				receiver,
				new IntentFilter(""));
	}

	protected void onStop() {
		LocalBroadcastManager
		.getInstance(this)
		.unregisterReceiver(receiver);
		super.onStop();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		// Matches permissionRequestId, the request code passed to requestPermissions in onCreate.
		case 1: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Toast.makeText(context, "permission was granted", Toast.LENGTH_LONG).show();

			} else {

				Toast.makeText(context, "permission denied, boo!", Toast.LENGTH_LONG).show();
			}
			return;
		}

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		

		// Any exception during ad setup is caught and dropped, so the permission check and view
		// wiring below still run.
		try {

			final AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId(AppConfig.bannerAdUnitId);
			final RelativeLayout adLayout = findViewById(R.id.adView);
			adLayout.addView(mAdView);

			adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			
		       

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

			// The same AdRequest serves the banner, this first interstitial load, and the later
			// reloads in onOptionsItemSelected and onBackPressed.
			interstitialAd.loadAd(adRequest);

			interstitialAd.setAdListener(new InterstitialListener( this));

		} catch (Exception e) {
		}

		// The permission is requested only when it is not yet granted and no rationale is due. The
		// answer arrives in onRequestPermissionsResult under request code permissionRequestId (1).
		if (
				ContextCompat
				.checkSelfPermission(
						context,
						"android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {

			if (!ActivityCompat
					.shouldShowRequestPermissionRationale(
							context,
							"android.permission.READ_CONTACTS")) {

				ActivityCompat.requestPermissions(
						context,
						new String[] { "android.permission.READ_CONTACTS" },
						permissionRequestId);

			}


		}
		

		
		this.receiver = new CommandReceiver(this);
		LocalBroadcastManager
		.getInstance(this).registerReceiver(
				this.receiver,
				new IntentFilter(""));
		// Seeds the country code from the SIM so the lookups have a value before any country is
		// picked.
		simCountryIso = this.getSimCountryIso2();
		countryField = findViewById(R.id.Country);
		mobileField = findViewById(R.id.Mobile);
		addNumberCountField = findViewById(R.id.AddNumberCount);
		countryCodeField = findViewById(R.id.textCountryCode);

		addNumbersButton = findViewById(R.id.btn);
		deleteNumbersButton = findViewById(R.id.btn2);
		viewContactsButton = findViewById(R.id.btn3);

		this.verifier = new NumberVerifier(this);
		// The horizontal style provides the bar that handleCommand's setProgress drives.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		addNumbersButton
		.setOnClickListener(new FirstButtonClickListener( this));

		deleteNumbersButton
		.setOnClickListener(new SecondButtonClickListener( this));
		
		viewContactsButton
		.setOnClickListener(new ThirdButtonClickListener( this));
		
		// The Country field gets its own click listener, separate from the three buttons.
		this
		.findViewById(R.id.Country)
		.setOnClickListener(new CountryClickListener( this));

	}

	/**
	 * Builds the same unlicensed dialog for every id. It cannot be cancelled, and key events go to
	 * LicenseDialogListener.
	 */
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
		.setTitle(R.string.unlicensed_dialog_title)
		.setMessage(R.string.unlicensed_dialog_body)
		.setPositiveButton(R.string.buy_button, new LicenseBuyListener( this))
		.setNegativeButton(R.string.quit_button, new LicenseQuitListener( this))
		.setCancelable(false)
		.setOnKeyListener(new LicenseDialogListener( this))
		.create();
	}

	// Applies a country chosen in the picker and updates the dial code field.
	@Override
	public void onSelection(CharSequence choice, int position,
			int level) {
		// Levels 9 and 11 run identical steps; any other level does nothing.
		switch (level) {

		case 9:
			Toast
			.makeText(
					context,
					"Selected: " + choice,
					Toast.LENGTH_SHORT)
					.show();
			countryField.setText("" + choice);

			// Must be set before getCountryIso, which searches by this name. The lookups then
			// chain: name to ISO code (stored in simCountryIso), then that code to the canonical
			// name and dial code.
			selectedCountryName = "" + choice;

			simCountryIso = getCountryIso();
			countryNameTrimmed = getCountryName();
			String dialCode = getDialCode();

			countryNameLower = countryNameTrimmed.trim()
					.toLowerCase();
			// With an entry "44,GB,United Kingdom", picking United Kingdom sets simCountryIso to
			// GB, countryNameLower to "united kingdom", and this field to "+ 44".
			countryCodeField.setText("+ " + dialCode);
			break;

		// Same sequence as level 9.
		case 11:
			Toast
			.makeText(
					context,
					"Selected: " + choice,
					Toast.LENGTH_SHORT)
					.show();
			countryField.setText("" + choice);

			selectedCountryName = "" + choice;

			simCountryIso = getCountryIso();
			countryNameTrimmed = getCountryName();
			dialCode = getDialCode();

			countryNameLower = countryNameTrimmed.trim()
					.toLowerCase();
			countryCodeField.setText("+ " + dialCode);
			break;

		}
	}

	/**
	 * Returns the name column of the first entry whose ISO column equals simCountryIso, ignoring
	 * case, or an empty string when none matches.
	 */
	private String getCountryName() {

		String countryName = "";
		String[] countryCodes;

		// Each entry is "dialCode,iso,countryName"
		countryCodes = getResources().getStringArray(R.array.CountryCodes1);

		// The bound is a fixed 209, not countryCodes.length, so the array needs at least 209
		// entries, each with three comma-separated fields, or indexing throws.
		for (int i = 0; i < 209; i++) {
			String[] fields = countryCodes[i].split(",");

			if (simCountryIso.equalsIgnoreCase(fields[1])) {
				countryName = fields[2];
				break;
			}

		}

		return countryName;

	}

	/**
	 * Reverse lookup: returns the ISO column of the first entry whose name matches
	 * selectedCountryName, ignoring case, or an empty string.
	 */
	private String getCountryIso() {

		String countryIso = "";
		String[] countryCodes;

		countryCodes = getResources().getStringArray(R.array.CountryCodes1);

		for (int i = 0; i < 209; i++) {
			String[] fields = countryCodes[i].split(",");

			// selectedCountryName is only set in onSelection, so this method must not run before a
			// country has been picked.
			if (selectedCountryName.equalsIgnoreCase(fields[2])) {
				countryIso = fields[1];
				break;
			}

		}

		return countryIso;

	}

	/**
	 * Uppercases with the default locale, hence the lint suppression, and trims, so "gb" becomes
	 * "GB".
	 */
	@SuppressLint("DefaultLocale")
	public String getSimCountryIso2() {

		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getSimCountryIso().toUpperCase()
				.trim();
	}

	/**
	 * Same scan as getCountryName but returns the first column; for example, simCountryIso "gb"
	 * matches "44,GB,United Kingdom" and yields "44".
	 */
	public String getDialCode() {
		String dialCode = "";
		String[] countryCodes;

		countryCodes = getResources()
				.getStringArray(R.array.CountryCodes1);

		for (int i = 0; i < 209; i++) {
			String[] fields = countryCodes[i].split(",");

			if (simCountryIso.equalsIgnoreCase(fields[1])) {
				dialCode = fields[0];
				break;
			}

		}
		

		return dialCode;
	}

	public void showInvalidNumberToast() {
		Toast.makeText(this, "Enter a valid Mobile Number",
				Toast.LENGTH_LONG).show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Code to Inflate menu in the actionbar
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			// The framework's up navigation is not used here: home requests a fresh interstitial,
			// then closes the activity.
			this.interstitialAd.loadAd(this.adRequest);
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		// The interstitial load is requested after super.onBackPressed has already started
		// finishing the activity.
		this.interstitialAd.loadAd(this.adRequest);

		this.finish();
	}

	@Override
	public void onProcessComplete() {
		// Swaps in a new NumberVerifier so later button presses start from a fresh instance.
		this.verifier = new NumberVerifier(this);
		Toast.makeText(
				this,
				"Prosess Complete",
				Toast.LENGTH_LONG).show();
	}

}
