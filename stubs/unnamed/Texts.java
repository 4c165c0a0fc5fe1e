// Stand-in for protobuf-lite's outlined string concatenation helper (shaded copy, not served under this name).
package unnamed;

public final class Texts {
    public static String concat(String first, int second, String third, int fourth) {
        return null;
    }
}
