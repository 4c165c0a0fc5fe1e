// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class RankedEntry {
    public int compareRank(RankedEntry p0) {
        return 0;
    }
}
