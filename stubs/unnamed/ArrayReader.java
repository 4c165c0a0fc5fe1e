// Stand-in for protobuf-lite's array-backed CodedInputStream (shaded copy, not served under this name).
package unnamed;

public class ArrayReader {
    public int bufferSize;
    public int sizeAfterLimit;

    public ArrayReader(byte[] buffer, int offset, int length, boolean immutable, Object marker) {
    }
}
