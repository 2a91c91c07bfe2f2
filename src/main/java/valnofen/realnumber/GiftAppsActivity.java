/*
 * Lists gift apps from a server in a grid and offers to open a tapped one in the Play Store.
 * onCreate attaches the grid's click listener and starts GiftAppsLoadTask, but only when a network
 * is connected. loadApps posts this app's package name, logs each returned name and icon, and
 * publishes the items through the static GiftAppItem list. populateGrid attaches a
 * GiftAppsAdapter, and onItemClick reads the same list by position to build the confirmation
 * dialog.
 */
package valnofen.realnumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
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
import unnamed.GiftAppItem;
import unnamed.GiftAppsAdapter;
import unnamed.GiftAppsCancelListener;
import unnamed.GiftAppsLoadTask;
import unnamed.GiftAppsOpenStoreListener;

public class GiftAppsActivity extends Activity implements OnItemClickListener{

	GridView gridView;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.act_gift);
		gridView=findViewById(R.id.adGrid);
		gridView.setOnItemClickListener(this);
		// Without a connection no load task starts, and this screen fetches nothing.
		if (isNetworkAvailable()) {
			new GiftAppsLoadTask(this, null).execute();
		}
	}
	
	
	/**
	 * True only if there is an active network and it is connected; a null from
	 * getActiveNetworkInfo means offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	}
	
	
	// Fetches the app list from the server and stores it for the grid adapter.
	public void loadApps() {

		ArrayList<GiftAppItem> apps = new ArrayList<GiftAppItem>();
		String uriApi = AppConfig.giftAppsUrl;
		// HttpClient.execute blocks until the server answers, so the caller's thread waits for the
		// whole request and read.
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(uriApi);

		try {
			// Sends a single form field, pid, holding this app's package name; the capacity of 3
			// is only a size hint.
			List<NameValuePair> name = new ArrayList<NameValuePair>(3);
			name.add(new BasicNameValuePair("pid", getApplicationContext()
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(name));
			HttpResponse response = httpclient.execute(httppost);
			String jsonResult = EntityUtils
					.toString(response.getEntity());
			JSONObject queryResult = new JSONObject(jsonResult);
			// A success value other than 1 skips parsing and keeps whatever list GiftAppItem
			// already held; network and parse errors are caught and ignored below.
			if (queryResult.getInt("success") == 1) {
				JSONArray jsonAppArray = queryResult.getJSONArray("app_list");
				for (int i = 0; i < jsonAppArray.length(); i++) {
					JSONObject appObj = jsonAppArray.getJSONObject(i);
					String appName = appObj.getString("app_name");
					String pack = appObj.getString("package_name");
					String icon = appObj.getString("infinity_icon");
					// Each entry is logged under the tags app_name and app_icon before its item is
					// built.
					Log.i("app_name", appName);
					Log.i("app_icon", icon);

					GiftAppItem app = new GiftAppItem();
					app.setName(appName);
					app.setPackageName(pack);
					app.setIcon(icon);
					apps.add(app);
					// Called after each add with the same growing list, so when a later entry is
					// missing a key, the items parsed before it are already published.
					GiftAppItem.setApps(apps);
				}
			}


		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}

	}

	/**
	 * Replaces the grid's adapter each time; it must run on the UI thread because it touches the
	 * GridView.
	 */
	public void populateGrid() {
		GiftAppsAdapter grid = new GiftAppsAdapter(getApplicationContext());
		gridView.setAdapter(grid);
		
	}

	/**
	 * Not cancelable, so the user must pick Yes, which passes pkg to GiftAppsOpenStoreListener, or
	 * No.
	 */
	private void showOpenStoreDialog(String app, final String pkg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);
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
								new GiftAppsOpenStoreListener(this, pkg))
								.setNegativeButton("No",
										new GiftAppsCancelListener(this));

		alertDialogBuilder.create().show();

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid position indexes GiftAppItem.getApps() directly, so the adapter has to present
		// that list in the same order.
		showOpenStoreDialog(GiftAppItem.getApps().get(position).getName(), 
				GiftAppItem.getApps().get(position).getPackageName());

	}

}
