// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class PlaybackEventLog {
    public void onFirstFrame(long p0, Object p1) {
    }
}
