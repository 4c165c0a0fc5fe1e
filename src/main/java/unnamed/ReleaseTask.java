/*
 * Runnable that calls release on the given Releasable on whichever thread runs it.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final Releasable target;

    public ReleaseTask(Releasable target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Thread.currentThread();
        Releasable target = this.target;
        target.release();
    }
}
