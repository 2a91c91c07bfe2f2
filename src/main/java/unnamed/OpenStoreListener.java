/*
 * Holds an activity and a package name. On any button, it starts an ACTION_VIEW intent for that
 * package's store details page; the subclasses only supply their own package.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the store app, or the store's web page when nothing handles market:.
 */
public class OpenStoreListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final String packageName;

	public OpenStoreListener(Activity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The market: URI is tried first. startActivity throws ActivityNotFoundException when no
		// app handles it, and only then is the http URL used.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
