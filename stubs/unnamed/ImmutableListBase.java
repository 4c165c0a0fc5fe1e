// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

public abstract class ImmutableListBase extends ImmutableCollectionBase {
    public UnmodifiableListIterator listIterator(int index) {
        return null;
    }

    public int copyIntoArray(int offset, Object[] dest) {
        return 0;
    }
}
