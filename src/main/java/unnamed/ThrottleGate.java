package unnamed;

import android.os.SystemClock;

/** Limits how often an action may run. */
public final class ThrottleGate {

  /** The time interval sufficient to allow the call in milliseconds. */
  public long intervalMs;
  /** An object ensuring mutual exclusion. */
  public final Object lock = new Object();

  /**
   * The time value reflecting the last time when the interval between two calls has elapsed.
   */
  public long lastTime = Long.MIN_VALUE;

  public ThrottleGate(long intervalMs) {
    this.intervalMs = intervalMs;
  }

  /** Sets the sufficient time interval between calls. */
  public final void setIntervalMs(long intervalMs) {
    // Taking the lock makes the new interval visible to the next tryAcquire.
    synchronized (lock) {
      this.intervalMs = intervalMs;
    }
  }

  /**
   * Returns true if and only if the sufficient interval has elapsed between this call and the last
   * call to this method that returned true.
   */
  public final boolean tryAcquire() {
    synchronized (lock) {
      // getClass only null-checks the clock. The time itself comes from SystemClock.
      AdsModule.instance.clock.getClass();
      long now = SystemClock.elapsedRealtime();
      // lastTime starts at Long.MIN_VALUE, so the first call passes. For example, MIN_VALUE + 1000
      // is far below any elapsedRealtime.
      if (lastTime + intervalMs <= now) {
        lastTime = now;
        return true;
      }
    }
    return false;
  }
}
