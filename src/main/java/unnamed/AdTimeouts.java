/*
 * Defines three millisecond timeout flags with their defaults when the class loads, keeping a
 * reference only to the rendering timeout.
 */
package unnamed;

public abstract class AdTimeouts {

    public static final SettingFlag renderingTimeoutMs;

    static {
        SettingFlag.define(60000L, "gads:ad_loader:timeout_ms");
        renderingTimeoutMs = SettingFlag.define(60000L, "gads:rendering:timeout_ms");
        SettingFlag.define(30000L, "gads:resolve_future:default_timeout_ms");
    }
}
