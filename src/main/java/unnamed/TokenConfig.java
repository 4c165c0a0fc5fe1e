/*
 * Holds a name that may be null, token settings and token options in final fields, each stored
 * exactly as passed in.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TokenConfig extends ConfigBase {

    public final String name;
    public final TokenSettings config;
    public final TokenOptions options;

    public TokenConfig(@Nullable String name, TokenSettings config, TokenOptions options) {
        this.name = name;
        this.config = config;
        this.options = options;
    }
}
