// Stand-in for firebase-encoders-json's ObjectEncoder (shaded copy, not served under this name).
package unnamed;

public interface ObjectWriter extends TypeWriter {
}
