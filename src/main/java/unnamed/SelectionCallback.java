/*
 * Lets a picker hand back its choice, its row and a level code.
 */
package unnamed;

public interface SelectionCallback {

	// level 9: a country picked in CountryClickListener's list.
	void onSelection(CharSequence choice, int position, int level);
}
