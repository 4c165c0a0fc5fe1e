/*
 * Builds a SetHolder around a fresh set from the wrapped provider, which create casts to
 * SetFactory.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements SessionProviderContract {
    public final Provider3 provider;

    public SetProviderFactory(Provider3 provider) {
        this.provider = provider;
    }

    @Override
    public final Object create() {
        Set set = ((SetFactory) this.provider).create();
        return new SetHolder(set);
    }
}
