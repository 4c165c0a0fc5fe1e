// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class StaticTimeline implements Timeline2 {
    public StaticTimeline(long p0, long p1) {
    }

    @Override
    public long durationUs() {
        return 0L;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    public long getDurationUs() {
        return 0L;
    }

    public long getPositionUs(long p0) {
        return 0L;
    }

    public long getDataEndPosition() {
        return 0L;
    }

    public long getTimeUs(long p0) {
        return 0L;
    }
}
