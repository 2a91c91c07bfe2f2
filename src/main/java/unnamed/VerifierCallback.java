/*
 * The onProcessComplete that NumberVerifier calls after dismissing the progress dialog.
 */
package unnamed;

public interface VerifierCallback {

	// Called on the main thread once NumberVerifier has saved all its numbers.
	void onProcessComplete();
}
