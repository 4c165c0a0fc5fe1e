// Stand-in for firebase-encoders-json's built-in encoder (shaded copy, not served under this name).
package unnamed;

public class PrimitiveValueEncoder {
    public PrimitiveValueEncoder(int kind) {
    }
}
