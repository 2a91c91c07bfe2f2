package unnamed;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of the main screen: the action bar comes from the activity's theme.
 */
public class CompatActivity extends Activity {

	public ActionBar getCompatActionBar() {
		return getActionBar();
	}
}
