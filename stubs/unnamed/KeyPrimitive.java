// Stand-in for Tink's wrapped primitive (shaded copy, not served under this name).
package unnamed;

public class KeyPrimitive {
    public KeyPrimitive(KeyData data, Object marker) {
    }
}
