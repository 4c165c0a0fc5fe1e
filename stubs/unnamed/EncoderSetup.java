// Stand-in for firebase-encoders-json's EncoderConfig (shaded copy, not served under this name).
package unnamed;

public interface EncoderSetup {
}
