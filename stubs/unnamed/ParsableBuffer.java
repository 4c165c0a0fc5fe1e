// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class ParsableBuffer {
    public byte[] data;
    public int position;

    public void skip(int p0) {
    }

    public int readUnsignedByte() {
        return 0;
    }

    public int readUnsignedShort() {
        return 0;
    }
}
