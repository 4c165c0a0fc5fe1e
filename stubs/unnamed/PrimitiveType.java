// Stand-in for Tink's primitive interface (shaded copy, not served under this name).
package unnamed;

public interface PrimitiveType {
}
