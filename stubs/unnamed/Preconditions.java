// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class Preconditions {
    public static void checkIndex(int p0, int p1) {
    }

    public static void checkStateNotNull(Object p0) {
    }

    public static int readUnsignedShort(byte[] p0, int p1) {
        return 0;
    }
}
