package unnamed;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

public class LocalBroadcasts {

	public static LocalBroadcastManager getInstance(Context context) {
		return LocalBroadcastManager.getInstance(context);
	}
}
