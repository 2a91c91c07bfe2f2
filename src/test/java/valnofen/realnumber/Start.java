/*
 * Runs the app under Robolectric and prints what the launcher shows. The loading here runs on a
 * real background thread, because the AsyncTask executor is not overridden.
 */
package valnofen.realnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric with the app-list server from stubs/: the launcher activity
 * from the launcher intent; prints what it shows. Not a test: mvn -q test -Dtest=Start runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launcher() throws Exception {
		AppListsTest.startServer();
		// The activity class comes from the manifest's launch intent rather than a fixed class.
		// The intent is passed on, so the activity gets it from getIntent().
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("valnofen.realnumber");
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		GridView grid = activity.findViewById(R.id.adGrid);
		// Polls up to 100 times at 100 ms, about 10 s in all. It idles the looper each time, so a
		// finished load's onPostExecute can set the adapter.
		for (int waited = 0; grid.getAdapter() == null && waited < 100; waited++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(activity.getTitle() + ", " + launch.getComponent().getShortClassName() + ": Rate, Gift, Start");
		// If the wait ran out, the adapter is still null and names() throws.
		for (String name : AppListsTest.names(activity)) {
			System.out.println("app: " + name);
		}
		AppListsTest.stopServer();
	}
}
