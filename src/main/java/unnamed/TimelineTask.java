package unnamed;

import androidx.media3.common.Timeline;

/**
 * Delivers a timeline change to the listener wrapped by a MainThreadPlayerListener. Code 4 is the
 * only one used.
 */
public final class TimelineTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final Timeline timeline;
    public final int reason;
    public final int code;

    public TimelineTask(MainThreadPlayerListener listener, Timeline timeline, int reason, int code) {
        this.listener = listener;
        this.timeline = timeline;
        this.reason = reason;
        this.code = code;
    }

    @Override
    public final void run() {
        this.listener.listener.onTimelineChanged(this.timeline, this.reason);
    }
}
