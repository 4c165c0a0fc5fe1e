/*
 * Background thread that releases an AdIdClient if nobody counts down the latch before the
 * timeout. It holds the client only weakly, so a client that has already been collected is
 * skipped. Counting down in time skips the release; a timeout or an interrupt releases the client
 * and sets cleaned.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CleanupWatchdog extends Thread {

  public final WeakReference target;
  public final long timeoutMillis;
  public final CountDownLatch latch;
  public boolean cleaned;

  public CleanupWatchdog(AdIdClient adHandle, long timeoutMillis) {
    target = new WeakReference<>(adHandle);
    this.timeoutMillis = timeoutMillis;
    latch = new CountDownLatch(1);
    cleaned = false;
    // The thread starts from inside the constructor, so every field above must be assigned before
    // this call.
    start();
  }

  @Override
  public final void run() {
    Reference target = this.target;
    try {
      if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
        AdIdClient adHandle = (AdIdClient) target.get();
        if (adHandle != null) {
          adHandle.release();
          cleaned = true;
        }
      }
    } catch (InterruptedException interruptedException) {
      AdIdClient adHandle = (AdIdClient) target.get();
      if (adHandle != null) {
        adHandle.release();
        cleaned = true;
      }
      return;
    }

  }
}
