// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class ForwardingTimeline implements Timeline2 {
    public ForwardingTimeline(LoadingPeriod p0, Timeline2 p1) {
    }

    @Override
    public long durationUs() {
        return 0L;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
