// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class CollectionBuilder {
    public abstract CollectionBuilder add(Object element);
}
