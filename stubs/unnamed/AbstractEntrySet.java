// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class AbstractEntrySet extends ImmutableListBase {
    public abstract Object get(int index);

    public abstract int size();

    public boolean isFixedSize() {
        return false;
    }
}
