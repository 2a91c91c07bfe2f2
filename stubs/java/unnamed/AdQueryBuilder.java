/*
 * Stand-in for the ad service's request builder (the ad service can't be had here).
 */
package unnamed;

public class AdQueryBuilder {

	public AdQuery build() {
		return new AdQuery();
	}
}
