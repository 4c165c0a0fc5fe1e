// Stand-in for firebase-encoders-json's ValueEncoder (shaded copy, not served under this name).
package unnamed;

public interface ValueWriter extends TypeWriter {
}
