// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class OverrideUtil {
    public static TrackSelection collect(TrackOverride[] p0) {
        return null;
    }
}
