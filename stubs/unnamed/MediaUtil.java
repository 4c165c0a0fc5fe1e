// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class MediaUtil {
    public static boolean areEqual(Object p0, Object p1) {
        return false;
    }
}
