// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

public class ZipEntryData {
    public ZipEntryData(String p0, long p1, int p2, boolean p3, boolean p4, byte[] p5) {
    }
}
