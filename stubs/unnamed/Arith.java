// Stand-in for protobuf-lite's outlined capacity arithmetic helper (shaded copy, not served under this name).
package unnamed;

public final class Arith {
    public static int growCapacity(int size, int multiplier, int divisor, int extra) {
        return 0;
    }
}
