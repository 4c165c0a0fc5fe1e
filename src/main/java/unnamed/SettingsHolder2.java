/*
 * Immutable snapshot of a SettingsBuilder's settings; INSTANCE is built from a default builder.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class SettingsHolder2 {

    public static final SettingsHolder2 INSTANCE = new SettingsHolder2(new SettingsBuilder());

    public final AppSettings appSettings;
    public final AdSettings adSettings;
    public final SdkInfo sdkInfo;
    public final SimpleArrayMap parameters;
    public final SimpleArrayMap extras;
    public final ClockSource clock;
    public final EventLogger logger;

    private SettingsHolder2(SettingsBuilder builder) {
        appSettings = builder.appSettings;
        adSettings = builder.adSettings;
        sdkInfo = builder.sdkInfo;
        // Both maps are copied into new SimpleArrayMaps, so later changes to the builder's maps do
        // not reach this holder.
        parameters = new SimpleArrayMap<>(builder.parameters);
        extras = new SimpleArrayMap<>(builder.extras);
        clock = builder.clock;
        logger = builder.logger;
    }

    /**
     * The tag argument is not used; this constructor only gives outside code access to the private
     * one.
     */
    public SettingsHolder2(SettingsBuilder builder, SettingsBuilderTag tag) {
        this(builder);
    }

}
