// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class WindowInfo {
    public static final Object DEFAULT_UID = new Object();
    public boolean isDynamic;
    public boolean isPlaceholder;

    public void set(MediaItem2 p0, boolean p1, boolean p2, Object p3, long p4) {
    }
}
