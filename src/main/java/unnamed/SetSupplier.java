/*
 * Each get returns a new SetWrapper around the set fetched from the held provider, which must be a
 * SetProvider for the cast to succeed.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier implements SessionProviderContract {
    public final Provider3 provider;

    public SetSupplier(Provider3 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set set = ((SetProvider) this.provider).get();
        return new SetWrapper(set);
    }
}
