// Stand-in for firebase-encoders-json's EncodingException (shaded copy, not served under this name).
package unnamed;

public class SerializationException extends RuntimeException {
    public SerializationException(String message, Throwable cause) {
    }
}
