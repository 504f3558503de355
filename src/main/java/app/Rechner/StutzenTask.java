/*
 * Runnable that calls the Stutzen screen's saveBogen when mode is 0, and dismissOverwrite for any
 * other mode.
 */
package app.Rechner;

final class StutzenTask implements Runnable {

	final Stutzen owner;
	private final int mode;

	StutzenTask(final Stutzen _owner, final int _mode) {
		owner = _owner;
		mode = _mode;
	}

	@Override
	public final void run() {
		if (mode == 0) {
			owner.saveBogen();
		} else {
			owner.dismissOverwrite();
		}
	}

}
