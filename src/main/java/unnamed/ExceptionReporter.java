/*
 * Forwards a handled exception to the owning task's reporter with fixed arguments.
 */
package unnamed;

/**
 * Reports exceptions through the owner's reporter.
 */
public final class ExceptionReporter implements ErrorHandler {

  public final ReportingTask owner;

  public ExceptionReporter(
      ReportingTask owner) {
    this.owner = owner;
  }

  @Override
  public final void handle(Exception e) {
    ReportingTask tracker = this.owner;
    tracker.getClass();
    // Throwing InterruptedException cleared the thread's interrupt flag, so this restores it and
    // code up the stack can still see the interruption.
    if (e instanceof InterruptedException) {
      Thread.currentThread().interrupt();
    }

    tracker.reporter.report(2025, -1L, e);
  }
}
