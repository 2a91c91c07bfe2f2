/*
 * Shows a grid of apps fetched from a server and lets the user open one in the Play Store or leave
 * this screen. onCreate attaches the grid's click listener and starts ExitAppsLoadTask, but only
 * when a network is connected. loadApps posts this app's package name and publishes the parsed
 * items through the static ExitAppItem list, and populateGrid attaches an adapter to the grid. A
 * tapped cell is looked up by position in that same shared list to build a confirmation dialog.
 * ButtonClick either closes the screen or moves to MoreAppsActivity, whose back key opens this
 * screen again.
 */
package valnofen.realnumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ExitAppItem;
import unnamed.ExitAppsAdapter;
import unnamed.ExitAppsCancelListener;
import unnamed.ExitAppsLoadTask;
import unnamed.ExitAppsOpenStoreListener;

public class ExitAppsActivity extends Activity implements OnItemClickListener {

	/**
	 * Assigned in onCreate, so populateGrid and the click handling depend on onCreate having run
	 * first.
	 */
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit_list);
		gridView = findViewById(R.id.adGrid);
		gridView.setOnItemClickListener(this);

		// When offline, no load task is started, so nothing in this screen fetches the list.
		if (isNetworkAvailable()) {
			new ExitAppsLoadTask(this, null).execute();
		}

	}

	/**
	 * Returns true only when an active network exists and reports itself connected; a null
	 * NetworkInfo counts as offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	// Fetches the app list from the server and stores it for the grid adapter.
	public void loadApps() {

		ArrayList<ExitAppItem> apps = new ArrayList<ExitAppItem>();
		String uriApi = AppConfig.exitAppsUrl;
		// The execute call below is synchronous, so this method blocks the calling thread until
		// the response body has been read.
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(uriApi);

		try {
			// The form body carries one field, pid set to this app's package name; the 3 is only
			// the list's initial capacity.
			List<NameValuePair> name = new ArrayList<NameValuePair>(3);
			name.add(new BasicNameValuePair("pid", getApplicationContext()
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(name));
			HttpResponse response = httpclient.execute(httppost);
			String jsonResult = EntityUtils
					.toString(response.getEntity());
			JSONObject queryResult = new JSONObject(jsonResult);
			// Any success value other than 1 leaves the shared list untouched, and a missing
			// "success" key throws JSONException, which the empty handler below swallows.
			if (queryResult.getInt("success") == 1) {
				JSONArray jsonAppArray = queryResult.getJSONArray("app_list");
				for (int i = 0; i < jsonAppArray.length(); i++) {
					JSONObject appObj = jsonAppArray.getJSONObject(i);
					String appName = appObj.getString("app_name");
					String pack = appObj.getString("package_name");
					String icon = appObj.getString("infinity_icon");

					ExitAppItem app = new ExitAppItem();
					app.setName(appName);
					app.setPackageName(pack);
					app.setIcon(icon);
					apps.add(app);
					// The same list object is published again after every item. If entry 3 of 5
					// lacks "infinity_icon", getString throws and the loop stops, but setApps has
					// already been called with a list holding the first two items.
					ExitAppItem.setApps(apps);
				}
			}


		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}

	}

	/**
	 * A new adapter is built on each call. Because it changes the GridView, it has to run on the
	 * UI thread.
	 */
	public void populateGrid() {
		ExitAppsAdapter grid = new ExitAppsAdapter(getApplicationContext());
		gridView.setAdapter(grid);
	}


	/**
	 * The dialog can't be dismissed by back or an outside touch, so the user has to answer. Yes
	 * hands pkg to ExitAppsOpenStoreListener.
	 */
	private void showOpenStoreDialog(String app, final String pkg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(app);
		alertDialogBuilder.setCancelable(false);

		alertDialogBuilder
		.setMessage(
				"Are you sure, you want to open " + app
				+ " in Play Store?")
				.setCancelable(
						false)
						.setPositiveButton(
								"Yes",
								new ExitAppsOpenStoreListener(this, pkg))
								.setNegativeButton("No",
										new ExitAppsCancelListener(this));

		alertDialogBuilder.create().show();


	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index into ExitAppItem.getApps(), so the grid must show
		// that list in the same order.
		showOpenStoreDialog(ExitAppItem.getApps().get(position).getName(), ExitAppItem
				.getApps().get(position).getPackageName());

	}


	/**
	 * Public, with a single View parameter, which is the signature a layout onClick attribute
	 * needs. Ids other than the two below are ignored.
	 */
	public void ButtonClick(View v) {
		switch (v.getId()) {

		case R.id.app_img_exit:
			finish();
			break;

		case R.id.app_exit_img_cancel:
			// Goes on to MoreAppsActivity and finishes this screen. MoreAppsActivity's back key
			// opens a new ExitAppsActivity rather than returning to this instance.
			startActivity(new Intent(ExitAppsActivity.this,
					MoreAppsActivity.class));
			finish();
			break;


		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();



	}

}
