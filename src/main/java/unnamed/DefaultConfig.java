/*
 * Both constructors give ConfigBase the ConfigMessage2 default instance; the options argument is
 * not read.
 */
package unnamed;

public final class DefaultConfig extends ConfigBase {

    DefaultConfig() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public DefaultConfig(ConfigOptions config) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
