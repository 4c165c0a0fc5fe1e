/*
 * A Runnable whose run does nothing; the owner passed to the public constructor is not kept.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }

    private EmptyRunnable() {
    }

    public EmptyRunnable(TaskOwner owner) {
    }
}
