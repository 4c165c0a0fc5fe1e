// Stand-in for Tink's PrimitiveSet (shaded copy, not served under this name).
package unnamed;

public class KeyData {
}
