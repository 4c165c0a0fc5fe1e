// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public class ImmutableMapBase {
    public Object get(Object key) {
        return null;
    }
}
