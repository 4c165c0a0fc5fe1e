// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class ImmutableCollectionBase {
    public static ImmutableCollectionBase of(Object element) {
        return null;
    }
}
