// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class NalUnitParser {
    public static SpsData parseSps(int p0, int p1, byte[] p2) {
        return null;
    }
}
