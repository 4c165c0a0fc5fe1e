/*
 * Collects settings in fields that get defaults in the constructor, and build turns them into an
 * Options instance. Threshold and strict are fixed at construction. Name, config, the flags and
 * the contents of both lists can still change before build is called.
 */
package unnamed;

import java.util.ArrayList;

// Builder for the options object.
public final class OptionsBuilder {

	public final double threshold;

	public OptionalValue provider;

	public boolean cacheEnabled;

	public Settings config;

	public final ArrayList extras;

	public final ArrayList entries;

	public boolean enabled;

	public boolean visible;

	public final boolean strict;

	public String name;

	public OptionsBuilder() {
		this.entries = new ArrayList();
		this.provider = AbsentValue.INSTANCE;
		this.config = new Settings();
		this.enabled = true;
		this.visible = false;
		this.extras = new ArrayList();
		this.strict = true;
		this.cacheEnabled = true;
		this.threshold = 0.05000000074505806;
	}

	public final Options build() {
		PrimaryHandler fallbackA;
		// An absent provider falls back to Options.DEFAULT_PRESET.
		Preset preset = (Preset) this.provider.or(Options.DEFAULT_PRESET);
		fallbackA = Options.DEFAULT_PRIMARY_HANDLER;
		// Both default handlers must be non-null, or checkNotNull fails with the given message.
		UrlUtils.checkNotNull(fallbackA, "use Optional.orNull() instead of Optional.or(null)");
		SecondaryHandler fallbackB;
		fallbackB = Options.DEFAULT_SECONDARY_HANDLER;
		UrlUtils.checkNotNull(fallbackB, "use Optional.orNull() instead of Optional.or(null)");

		// Several arguments are fixed here to false, false, false, 0 and false, and the builder
		// offers no way to set them.
		return new Options(this.name, this.entries, this.visible, this.config,
				this.enabled, preset, this.cacheEnabled, this.threshold, false, false, false, this.extras, this.strict, 0, false, fallbackA, fallbackB);
	}
}
