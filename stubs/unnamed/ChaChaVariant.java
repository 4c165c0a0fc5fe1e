// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant (shaded copy, not served under this name).
package unnamed;

public final class ChaChaVariant {
}
