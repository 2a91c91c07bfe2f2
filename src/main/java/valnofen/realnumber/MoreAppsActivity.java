/*
 * Grid screen listing more apps from a server, with buttons to rate this app, open the gift list,
 * or start MainActivity. onCreate attaches the click listener and starts MoreAppsLoadTask only
 * when a network is connected. loadApps posts this app's package name and fills the static
 * MoreAppItem list, which onItemClick reads by position to build its dialog, and populateGrid
 * attaches a MoreAppsAdapter to the grid. Back does not simply close the screen: it opens
 * ExitAppsActivity and finishes, and that screen's cancel button leads back here.
 */
package valnofen.realnumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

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
import unnamed.MoreAppItem;
import unnamed.MoreAppsAdapter;
import unnamed.MoreAppsCancelListener;
import unnamed.MoreAppsLoadTask;
import unnamed.MoreAppsOpenStoreListener;

public class MoreAppsActivity extends Activity implements OnItemClickListener{

	GridView gridView;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);
		gridView=findViewById(R.id.adGrid);
		gridView.setOnItemClickListener(this);
		// No task is started offline, so the list is not fetched.
		if (isNetworkAvailable()) {
			new MoreAppsLoadTask(this, null).execute();
		}
	}
	
	/**
	 * Reports online only when getActiveNetworkInfo is non-null and connected.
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
	
	/**
	 * Has the public (View) signature a layout onClick attribute needs. MainActivity is started on
	 * top, and this screen stays in the back stack.
	 */
	public void setStart(View v){
		Intent intent = new Intent(MoreAppsActivity.this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Ids other than rate_app and gift_app are ignored.
	 */
	public void topBtn(View v) {
		switch (v.getId()) {

		case R.id.rate_app:
			Intent marketIntent;
			try {
				// Tries the Play Store app's market scheme first.
				marketIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName()));
				startActivity(marketIntent);
			} catch (ActivityNotFoundException anfe) {
				// If no activity handles the market scheme, the same details page is opened
				// through the web URL instead.
				marketIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName()));
				startActivity(marketIntent);
			}
			break;

		case R.id.gift_app:
			// Checked here as well as in GiftAppsActivity, which only loads when online, so an
			// offline user gets a toast instead of an unloaded gift screen.
			if (isNetworkAvailable()){
				startActivity(new Intent(this, GiftAppsActivity.class));
			}
			else{
				Toast.makeText(getApplicationContext(),"Please check internet connection", Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Replaces this screen with ExitAppsActivity rather than returning to the previous
		// activity.
		startActivity(new Intent(MoreAppsActivity.this, ExitAppsActivity.class));
		finish();
	}
	
	// Fetches the app list from the server and stores it for the grid adapter.
	public void loadApps() {

		ArrayList<MoreAppItem> apps = new ArrayList<MoreAppItem>();
		String uriApi = AppConfig.moreAppsUrl;
		// The execute call is blocking, so the calling thread waits for the full round trip.
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(uriApi);

		try {
			// One form field, pid, set to this app's package name; 3 is just the initial capacity.
			List<NameValuePair> name = new ArrayList<NameValuePair>(3);
			name.add(new BasicNameValuePair("pid", getApplicationContext()
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(name));
			HttpResponse response = httpclient.execute(httppost);
			String jsonResult = EntityUtils
					.toString(response.getEntity());
			JSONObject queryResult = new JSONObject(jsonResult);
			// Any success other than 1 leaves MoreAppItem's list as it was; errors from the
			// network or JSON parsing are swallowed below.
			if (queryResult.getInt("success") == 1) {
				JSONArray jsonAppArray = queryResult.getJSONArray("app_list");
				for (int i = 0; i < jsonAppArray.length(); i++) {
					JSONObject appObj = jsonAppArray.getJSONObject(i);
					String appName = appObj.getString("app_name");
					String pack = appObj.getString("package_name");
					String icon = appObj.getString("infinity_icon");
					// Logs each entry's name and icon before building its item.
					Log.i("app_name", appName);
					Log.i("app_icon", icon);

					MoreAppItem app = new MoreAppItem();
					app.setName(appName);
					app.setPackageName(pack);
					app.setIcon(icon);
					apps.add(app);
					// Republished after every add, so a bad entry part-way through the array still
					// leaves the earlier items published.
					MoreAppItem.setApps(apps);
				}
			}


		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}

	}

	/**
	 * A new adapter is installed on each call, which has to happen on the UI thread.
	 */
	public void populateGrid() {
		MoreAppsAdapter grid = new MoreAppsAdapter(getApplicationContext());
		gridView.setAdapter(grid);
	}


	/**
	 * The dialog can't be cancelled; Yes hands pkg to MoreAppsOpenStoreListener, and No goes to
	 * MoreAppsCancelListener.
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
								new MoreAppsOpenStoreListener(this, pkg))
								.setNegativeButton("No",
										new MoreAppsCancelListener(this));

		alertDialogBuilder.create().show();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes MoreAppItem.getApps() directly, so the grid has to list items in that
		// order.
		showOpenStoreDialog(MoreAppItem.getApps().get(position).getName(), 
				MoreAppItem.getApps().get(position).getPackageName());
	}

}
