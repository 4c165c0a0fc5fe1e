/*
 * Supplies the AdRequestSettings held by a ClientModule, both through the typed getConfig and
 * through the provider get(); each read passes the settings through NullChecks.checkNotNull before
 * returning them.
 */
package unnamed;

public final class ConfigHolder implements SessionProviderContract {
    public final AdRequestSettings getConfig() {
        AdRequestSettings configuration = this.config.settings;
        NullChecks.checkNotNull(configuration);
        return configuration;
    }

    public final ClientModule config;

    public ConfigHolder(ClientModule module) {
        this.config = module;
    }

    @Override
    public final Object get() {
        AdRequestSettings configuration = this.config.settings;
        NullChecks.checkNotNull(configuration);
        return configuration;
    }
}
