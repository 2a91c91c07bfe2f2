/*
 * Robolectric tests of the three app-list screens against the app-list server, which runs as a
 * separate java process started once for the class. They check each grid's names, the buttons and
 * the screens those buttons start, the offline case, and how loadApps handles a partial or failed
 * reply. AsyncTask work runs inline and the main looper is drained after each step, so every check
 * sees finished work.
 */
package valnofen.realnumber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import unnamed.AppConfig;
import unnamed.MoreAppItem;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

	private static Process server;

	// Starts the app-list server from stubs/ as the README does (Start uses it too).
	@BeforeClass
	public static void startServer() throws Exception {
		// Runs the single-file source with the JVM the tests use. The path is relative, so the
		// tests must run from the project folder. Stderr is merged, so a start-up error shows in
		// the line read below.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AppListServer.java")
				.redirectErrorStream(true).start();
		// Its first line says that it listens, or why it could not.
		assertEquals("App-list server on http://localhost:8765",
				new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void runTasksInTurn() {
		// Makes AsyncTask run doInBackground on the calling thread, so loadApps is done inside
		// open(). onPostExecute is still posted to the main looper, which is why open() idles it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// setup() drives the activity through create, start and resume. Idling the looper then
		// delivers posted work such as onPostExecute, so the grid has its adapter when this
		// returns.
		T activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// The names the grid's cells show, in order.
	static List<String> names(Activity activity) {
		GridView grid = activity.findViewById(R.id.adGrid);
		ListAdapter adapter = grid.getAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each cell is built fresh with no recycled view, so every text comes straight from
			// the adapter's item at that position.
			names.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String nextScreen(Activity activity) {
		// The short name is relative to the package, for example ".GiftAppsActivity". When nothing
		// was started, next() returns null and this line throws.
		return next(activity).getComponent().getShortClassName();
	}

	@Test
	public void launcherShowsTheListWithoutItselfAndOpensTheStore() {
		MoreAppsActivity launcher = open(MoreAppsActivity.class);
		// The grid keeps the order of the server's reply.
		assertEquals(Arrays.asList("Daily Planner", "Sky Weather", "Quick Notes"), names(launcher));

		GridView grid = launcher.findViewById(R.id.adGrid);
		// Position 1 is the second cell, Sky Weather. Clicking it asks for confirmation before
		// leaving the app.
		shadowOf(grid).performItemClick(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, you want to open Sky Weather in Play Store?", shadowOf(dialog).getMessage());
		// The positive button starts the store, and idling runs anything the click posted before
		// the intent is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// market: is the first URI that OpenStoreListener tries.
		assertEquals(Uri.parse("market://details?id=org.sample.weather"), next(launcher).getData());
	}

	@Test
	public void launcherButtonsAndBack() {
		MoreAppsActivity launcher = open(MoreAppsActivity.class);
		launcher.findViewById(R.id.rate_app).performClick();
		assertEquals(Uri.parse("market://details?id=valnofen.realnumber"), next(launcher).getData());
		launcher.findViewById(R.id.gift_app).performClick();
		assertEquals(".GiftAppsActivity", nextScreen(launcher));
		((android.view.ViewGroup) launcher.findViewById(R.id.adGrid).getParent()).getChildAt(2).performClick();
		assertEquals(".MainActivity", nextScreen(launcher));

		// Back from the launcher must open the exit screen and also finish the launcher.
		launcher.onBackPressed();
		assertEquals(".ExitAppsActivity", nextScreen(launcher));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void giftScreenShowsItsListAndBackClosesIt() {
		GiftAppsActivity gift = open(GiftAppsActivity.class);
		assertEquals(Arrays.asList("Photo Frame", "Unit Converter"), names(gift));
		gift.onBackPressed();
		assertTrue(gift.isFinishing());
	}

	@Test
	public void exitScreenShowsItsListAndItsButtons() {
		ExitAppsActivity exit = open(ExitAppsActivity.class);
		assertEquals(Arrays.asList("Brain Puzzle", "Flash Light"), names(exit));
		// Cancel on the exit screen returns to the more-apps screen and finishes the exit screen.
		exit.findViewById(R.id.app_exit_img_cancel).performClick();
		assertEquals(".MoreAppsActivity", nextScreen(exit));
		assertTrue(exit.isFinishing());

		// A new instance is needed because the first one is already finishing. Its exit button
		// must finish it without starting any screen.
		ExitAppsActivity closing = open(ExitAppsActivity.class);
		closing.findViewById(R.id.app_img_exit).performClick();
		assertNull(next(closing));
		assertTrue(closing.isFinishing());
	}

	@Test
	public void offlineNothingLoadsAndGiftToasts() {
		// With no active network, the grid never gets an adapter, and the gift button only toasts
		// instead of starting the gift screen.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		MoreAppsActivity launcher = open(MoreAppsActivity.class);
		assertNull(((GridView) launcher.findViewById(R.id.adGrid)).getAdapter());
		launcher.findViewById(R.id.gift_app).performClick();
		assertNull(next(launcher));
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadAppsStopsAtAnIncompleteItemAndKeepsTheListOnFailure() throws Exception {
		// A one-element array, so the handler lambda sees the reply the test swaps in later. The
		// second item has no infinity_icon, and the expected grid of only "A" shows that loading
		// stops there and drops C. The keys are unquoted, so the test relies on a lenient JSON
		// parser.
		String[] answer = { "{success:1,app_list:[{app_name:A,package_name:a,infinity_icon:i},"
				+ "{app_name:B,package_name:b},{app_name:C,package_name:c,infinity_icon:i}]}" };
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = answer[0].getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = AppConfig.moreAppsUrl;
		// Points the more-apps list at this server. The finally block restores the URL and stops
		// the server even when an assertion fails.
		AppConfig.moreAppsUrl = "http://localhost:" + server.getAddress().getPort() + "/";
		try {
			MoreAppsActivity launcher = open(MoreAppsActivity.class);
			assertEquals(Arrays.asList("A"), names(launcher));

			ArrayList<MoreAppItem> stored = MoreAppItem.getApps();
			// A reply with success 0 must leave MoreAppItem's list object untouched. loadApps is
			// called directly, on the test thread, and assertSame checks identity rather than
			// contents.
			answer[0] = "{success:0,app_list:[{app_name:X,package_name:x,infinity_icon:i}]}";
			launcher.loadApps();
			assertSame(stored, MoreAppItem.getApps());
		} finally {
			AppConfig.moreAppsUrl = url;
			server.stop(0);
		}
	}
}
