// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

/**
 * Returns null; Guava's ImmutableSet asList returns its elements as a list.
 */
public abstract class ImmutableSetBase extends FrozenSet {
    public int copyIntoArray(int offset, Object[] dest) {
        return 0;
    }

    public UnmodifiableIterator listIterator2() {
        return null;
    }

    public UnmodifiableIterator readOnlyIterator() {
        return null;
    }

    public ImmutableCollectionBase asList() {
        return null;
    }

    public boolean isPartial() {
        return false;
    }

    public ImmutableListBase getList() {
        return null;
    }
}
