/*
 * Holds the configuration entry passed at construction as a final field.
 */
package unnamed;

public final class ConfigWrapper {
    public final ConfigEntry config;

    public ConfigWrapper(ConfigEntry pair, FormatInfo format, int bitDepth, boolean allowDeferredRelease, DecoderSetting videoDecoderSetting) {
        this.config = pair;
    }
}
