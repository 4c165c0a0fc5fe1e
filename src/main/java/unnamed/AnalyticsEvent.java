/*
 * A ListenerSet event that replays one analytics callback, built from an event time, an int and a
 * long, on each AnalyticsListener it is invoked with. invoke casts the listener and routes by type
 * to one of two DefaultAnalyticsCollector methods, passing the same three values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * 0 when built with (time, long, int) and 1 when built with (time, int, long); the argument
     * types, not their names, pick the constructor.
     */
    public final int type;
    public final int index;
    public final long elapsedMs;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, long elapsedMs, int i) {
        this.type = 0;
        this.eventTime = eventTime;
        this.elapsedMs = elapsedMs;
        this.index = i;
    }

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int index, long elapsedMs) {
        this.type = 1;
        this.eventTime = eventTime;
        this.index = index;
        this.elapsedMs = elapsedMs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.type;
        int i2 = this.index;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long j = this.elapsedMs;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Type 0 goes to I; any other value goes to e.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.I(eventTime, i2, j, listener);
                return;
            default:
                DefaultAnalyticsCollector.e(eventTime, i2, j, listener);
                return;
        }
    }
}
