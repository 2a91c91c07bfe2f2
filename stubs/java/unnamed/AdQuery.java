/*
 * Stand-in for the ad service's ad request (the ad service can't be had here). It carries nothing.
 */
package unnamed;

public class AdQuery {
}
