/*
 * Ties two Runnables to AsyncTask. load runs on the worker thread, and populate runs on the main
 * thread only after load has returned.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Runs a screen's loadApps off the main thread, then its populateGrid on the main thread.
 */
public class AppsLoadTask extends AsyncTask<Void, Void, Void> {

	private final Runnable load;
	private final Runnable populate;

	public AppsLoadTask(Runnable load, Runnable populate) {
		this.load = load;
		this.populate = populate;
	}

	@Override
	protected Void doInBackground(Void... params) {
		load.run();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Not reached if load throws, because doInBackground then fails.
		populate.run();
	}
}
