/*
 * Runnable that calls saveTemplate on the bogen host when its action is 0 and confirmOverwrite for
 * any other action.
 */
package app.Rechner;

final class BogenRunnable implements Runnable {

    BogenRunnable(bogen target, int action) {
        this.host = target;
        this.action = action;
    }

    final bogen host;
    private final int action;

    @Override
    public final void run() {
        if (action == 0) {
            host.saveTemplate();
        } else {
            host.confirmOverwrite();
        }
    }
}
