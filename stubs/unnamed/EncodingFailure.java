// Stand-in for Firebase encoders' encoding exception (not served).
package unnamed;

public class EncodingFailure extends RuntimeException {
}
