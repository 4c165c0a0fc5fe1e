// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class LoadingPeriod {
    public Timeline2 currentTimeline;
    public Object streamHeaders;
    public long durationUs;
    public boolean live;
    public boolean lengthKnown;
    public int dataType;
    public Object listener;
    public boolean prepared;

    public void finishPreparing() {
    }

    public long largestQueuedTimestampUs(boolean p0) {
        return 0L;
    }
}
