// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class IndexedImmutableList {
    public abstract Object get(int index);

    public abstract int size();
}
