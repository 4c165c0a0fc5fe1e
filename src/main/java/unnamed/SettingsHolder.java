/*
 * A builder started from the settings message's default instance. Both constructors do the same
 * thing.
 */
package unnamed;

public final class SettingsHolder extends MessageBuilder {
    public SettingsHolder(InitMarker marker) {
        super(SettingsMessage.defaultInstance());
    }

    private SettingsHolder() {
        super(SettingsMessage.defaultInstance());
    }
}
