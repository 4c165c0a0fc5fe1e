/*
 * A Runnable that calls report on the reporter first and onReady on the callback second.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
  public final ReadyCallback callback;
  public final FormException reporter;

  public CallbackRunner(ReadyCallback callback, FormException reporter) {
    this.callback = callback;
    this.reporter = reporter;
  }

  @Override
  public final void run() {
    reporter.report();
    callback.onReady();
  }
}
