/*
 * Defers one of two actions on the UebergangRE owner to a later run: mode 0 calls save, and any
 * other mode calls dismissOverride.
 */
package app.Rechner;

final class TransitionDeferredRunnable implements Runnable {
    final UebergangRE owner;

    private final int mode;

    TransitionDeferredRunnable(UebergangRE owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            this.owner.save();
        } else {
            this.owner.dismissOverride();
        }

    }
}
