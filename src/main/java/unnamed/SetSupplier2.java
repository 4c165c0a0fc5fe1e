/*
 * Supplier that wraps the provider's set, reached through a cast to SetProvider, in a new
 * SetWrapper on each get call.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier2 implements SessionProviderContract {
  public final Provider3 provider;

  /** Creates a new instance. */
  public SetSupplier2(Provider3 provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new SetWrapper(((SetProvider) provider).get());
  }
}
