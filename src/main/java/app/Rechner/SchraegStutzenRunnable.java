/*
 * Runs one of two actions on the SchraegStutzen activity, chosen at construction: action 0 calls
 * save(), and any other value calls cancelOverwrite().
 */
package app.Rechner;

final class SchraegStutzenRunnable implements Runnable {

    private final int action;

    @Override
    public final void run() {
        if (this.action == 0) {
            this.stutzen.save();
        } else {
            this.stutzen.cancelOverwrite();
        }
    }

    SchraegStutzenRunnable(SchraegStutzen schraegStutzen, int action) {
        this.stutzen = schraegStutzen;
        this.action = action;
    }

    final SchraegStutzen stutzen;
}
