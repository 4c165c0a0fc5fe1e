// Stand-in for Tink's Parameters (shaded copy, not served under this name).
package unnamed;

public abstract class KeyParameters {
}
