/*
 * A broadcast receiver bound to one MainActivity. Every intent it receives is passed, together
 * with that activity, to the static MainActivity.sendCommand.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import valnofen.realnumber.MainActivity;

public class CommandReceiver extends BroadcastReceiver {

	private final MainActivity activity;

	public CommandReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MainActivity.sendCommand(activity, intent);
	}
}
