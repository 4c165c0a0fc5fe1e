package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** A scheduled thread pool that always uses three core threads. */
public final class ScheduledPool extends ScheduledThreadPoolExecutor {

  public ScheduledPool(int i, ThreadFactory threadFactory) {
    // The core size is three whatever i is.
    super(3, threadFactory);
  }
}
