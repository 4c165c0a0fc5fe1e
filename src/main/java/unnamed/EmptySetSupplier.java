/*
 * Returns Collections.emptySet on every get, so each caller receives the same immutable instance,
 * which rejects additions.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** Provides an empty set. */
public final class EmptySetSupplier implements InstanceProvider {

  public EmptySetSupplier(ConfigSets configSets) {
  }

  @Override
  public final Object get() {
    Set empty = Collections.emptySet();
    CommonUtil.checkNotNull(empty);
    return empty;
  }
}
