/*
 * Runs a deferred action on its owner: code 0 calls saveBogen, and any other code calls
 * confirmOverwrite.
 */
package app.Rechner;

final class ActionRunnable implements Runnable {
	ActionRunnable(Abflachung_Gerade arg0, int arg1) {
		owner=arg0;
		ID=arg1;
	}

	private final int ID;
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		if (ID == 0) {
			owner.saveBogen();
		} else {
			owner.confirmOverwrite();
		}
	}

	final Abflachung_Gerade owner;

}
