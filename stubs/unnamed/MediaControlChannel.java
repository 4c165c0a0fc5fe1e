// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

public class MediaControlChannel {
    public long lastSeekPosition;
    public PendingRequests pendingRequests;

    public long nextRequestId() {
        return 0L;
    }

    public long getMediaSessionId() {
        return 0L;
    }

    public void sendMessage(long p0, String p1) {
    }

    public static class PendingRequests {
        public void add(long p0, RequestCallback p1) {
        }
    }
}
