// Stand-in for firebase-encoders-json's built-in timestamp encoder (shaded copy, not served under this name).
package unnamed;

public class TimestampEncoder {
    public TimestampEncoder(Object marker) {
    }
}
