/*
 * Runnable that calls the funnel screen's saveBogen when mode is 0, and cancelOverwrite for any
 * other mode.
 */
package app.Rechner;

final class FunnelTask implements Runnable {

	final Trichter owner;
	private final int mode;

	FunnelTask(final Trichter _owner, final int _mode) {
		owner = _owner;
		mode = _mode;
	}

	@Override
	public final void run() {
		if (mode == 0) {
			owner.saveBogen();
		} else {
			owner.cancelOverwrite();
		}
	}

}
