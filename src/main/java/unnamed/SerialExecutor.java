package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds a queue of tasks and a single-thread pool.
 */
public final class SerialExecutor {

  public final ArrayDeque tasks = new ArrayDeque<>();

  /**
   * Single-thread pool created by this class.
   */
  public final ThreadPoolExecutor executor;

  public QueuedTask active = null;

  public SerialExecutor() {
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    // One core and one maximum thread, with extra tasks waiting in the unbounded queue. The
    // keep-alive only affects non-core threads, which never exist here.
    this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
  }
}
