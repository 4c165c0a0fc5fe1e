// Stand-in for firebase-encoders-json's built-in encoder (shaded copy, not served under this name).
package unnamed;

public class FallbackEncoder {
    public FallbackEncoder(int kind) {
    }
}
