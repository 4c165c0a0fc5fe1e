/*
 * Describes how a future was cancelled: interrupted tells whether cancellation interrupted it, and
 * cause is an optional reason.
 */
package unnamed;

public final class Outcome {
    public static Outcome causelessCancelled;
    public static Outcome causelessInterrupted;
    public final boolean interrupted;
    public final Throwable cause;

    static {
        // When cancellation causes are generated, no shared causeless instances exist and both
        // static fields stay null.
        if (AbstractResultFuture.generateCancellationCauses) {
            causelessCancelled = null;
            causelessInterrupted = null;
        } else {
            causelessCancelled = new Outcome(false, null);
            causelessInterrupted = new Outcome(true, null);
        }
    }

    public Outcome(boolean flag, Throwable throwable) {
        interrupted = flag;
        cause = throwable;
    }
}
