// Stand-in for protobuf-lite's outlined size arithmetic helper (shaded copy, not served under this name).
package unnamed;

public final class SizeMath {
    public static int accumulate(int first, int second, int third, int fourth) {
        return 0;
    }
}
