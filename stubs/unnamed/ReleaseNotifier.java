// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class ReleaseNotifier implements Runnable {
    public ReleaseNotifier(AudioEventListener p0, AudioTrackInfo p1) {
    }

    @Override
    public void run() {
    }
}
