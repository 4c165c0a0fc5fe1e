// Stand-in for Tink's ChaCha20 util (shaded copy, not served under this name).
package unnamed;

public final class StreamCipherUtil {
    public static int[] toIntArray(byte[] input) {
        return null;
    }

    public static void shuffleState(int[] state) {
    }
}
