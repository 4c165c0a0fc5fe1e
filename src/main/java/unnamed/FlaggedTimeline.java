/*
 * Wraps a timeline and, after each lookup fills a period or window, marks every period as a
 * placeholder and every window as dynamic.
 */
package unnamed;

public final class FlaggedTimeline extends ForwardingTimeline2 {

    /**
     * The PlayerListener argument is not kept.
     */
    public FlaggedTimeline(PlayerListener serviceImpl, BaseTimeline timeline) {
        super(timeline);
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean a) {
        timeline.getPeriod(periodIndex, period, a);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isDynamic = true;
        return window;
    }
}
