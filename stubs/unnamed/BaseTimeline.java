// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public abstract class BaseTimeline {
    public BaseTimeline timeline;

    public int indexOfPeriod(Object uid) {
        return 0;
    }

    public int getIndexOfPeriod(Object uid) {
        return 0;
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs);

    public abstract Object getUidOfPeriod(int periodIndex);

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return 0;
    }

    /**
     * Always 0; media3's Timeline gives the next window, or C.INDEX_UNSET after the last without
     * repeat.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return 0;
    }

    public int getNextPeriodIndex(int periodIndex) {
        return 0;
    }
}
