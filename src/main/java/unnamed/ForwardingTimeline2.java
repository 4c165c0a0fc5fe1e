/*
 * Timeline that forwards every query to a wrapped BaseTimeline and returns its results unchanged.
 */
package unnamed;

public class ForwardingTimeline2 extends BaseTimeline {

  public final BaseTimeline delegate;

  public ForwardingTimeline2(BaseTimeline timeline) {
    delegate = timeline;
  }

  /**
   * indexOfPeriod, getPeriod, getWindow and getUidOfPeriod are not final, so subclasses can change
   * the period and window data; the final count and navigation methods always report exactly what
   * the delegate reports.
   */
  @Override
  public int indexOfPeriod(Object uid) {
    return delegate.indexOfPeriod(uid);
  }

  @Override
  public final int getWindowCount() {
    return delegate.getWindowCount();
  }

  @Override
  public final int getPeriodCount() {
    return delegate.getPeriodCount();
  }

  @Override
  public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    return delegate.getPeriod(periodIndex, period, setIds);
  }

  @Override
  public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
    return delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return delegate.getUidOfPeriod(periodIndex);
  }

  @Override
  public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
    return delegate.getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override
  public final int getLastWindowIndex(boolean shuffleModeEnabled) {
    return delegate.getLastWindowIndex(shuffleModeEnabled);
  }

  /**
   * Repeat mode and shuffle flag are passed straight through, so window navigation follows the
   * delegate's rules for both.
   */
  @Override
  public final int getNextWindowIndex(
      int windowIndex,
      int repeatMode,
      boolean shuffleModeEnabled) {
    return delegate.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public final int getNextPeriodIndex(int periodIndex) {
    return delegate.getNextPeriodIndex(periodIndex);
  }
}
