/*
 * Defers one activity call: mode 0 runs saveBogen, and every other mode value runs
 * dismissOverwrite.
 */
package app.Rechner;

final class DeferredActionRunnable implements Runnable {
    final UebergangRR activity;
    private final int mode;

    DeferredActionRunnable(UebergangRR activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            this.activity.saveBogen();
        } else {
            this.activity.dismissOverwrite();
        }
    }
}
