// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class ParsableBytes {
    public byte[] data;

    public ParsableBytes(int p0) {
    }

    public ParsableBytes(byte[] p0, int p1) {
    }

    public int bytesLeft() {
        return 0;
    }
}
