// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class SampleOutput {
    public void writeSampleData(ParsableBytes p0, int p1) {
    }

    public void writeSampleMetadata(long p0, int p1, int p2, int p3, Object p4) {
    }
}
