/*
 * Multimap whose values for each key are held as Sets; subclasses supply the set type through
 * createCollection. The overrides call the base implementation and cast or wrap its results as
 * Sets. Views come back as WrappedSet instances or unmodifiable sets.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class SetMultimap extends MultimapBase {

  public SetMultimap(Map<Object, Collection<Object>> map) {
    super(map);
  }

  @Override
  public abstract ValueSet createCollection();

  @Override
  public final Collection unmodifiableCollection(Collection collection) {
    // The cast throws ClassCastException if the collection is not a Set.
    return Collections.unmodifiableSet((Set) collection);
  }

  @Override
  public final Collection wrapCollection(Object k, Collection collection) {
    return new WrappedSet(this, k, (Set) collection);
  }

  public final Set getSet(Object k) {
    // Same as get, but typed as Set for callers.
    return (Set) super.get(k);
  }

  @Override
  public final Collection entries() {
    return (Set) super.entries();
  }

  @Override
  public final Map asMap() {
    return super.asMap();
  }

  @Override
  public final boolean equals(Object obj) {
    return super.equals(obj);
  }

  @Override
  public final Collection get(Object obj) {
    return (Set) super.get(obj);
  }

  @Override
  public final boolean put(Object obj, Object obj2) {
    return super.put(obj, obj2);
  }

}
