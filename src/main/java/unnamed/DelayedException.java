/*
 * Checked exception that passes only its cause to Exception.
 */
package unnamed;

public final class DelayedException extends Exception {
    public DelayedException(Throwable cause, long delayMs) {
        super(cause);
    }
}
