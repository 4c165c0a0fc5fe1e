// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class PeriodInfo {
    public boolean isPlaceholder;

    public void set(Object p0, Object p1, int p2, long p3, AdInfo p4, boolean p5) {
    }
}
