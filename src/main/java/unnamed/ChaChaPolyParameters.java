/*
 * Immutable key parameters holding one ChaChaVariant, created only through the static factory.
 * Equality and hash depend only on the variant, so equal objects always hash alike.
 */
package unnamed;

import java.util.Objects;

public final class ChaChaPolyParameters extends KeyParameters {

	public static ChaChaPolyParameters of(ChaChaVariant variant) {
		return new ChaChaPolyParameters(variant);
	}

	public final ChaChaVariant variant;

	private ChaChaPolyParameters(ChaChaVariant variant) {
		this.variant = variant;
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof ChaChaPolyParameters)) {
			return false;
		}
		ChaChaPolyParameters cc_p = (ChaChaPolyParameters) other;
		// Identity comparison of the variants, so two instances holding null are also equal.
		return cc_p.variant == this.variant;
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.variant);
	}

	@Override
	public final String toString() {
		return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
	}

}
