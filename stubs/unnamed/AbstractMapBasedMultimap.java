// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public class AbstractMapBasedMultimap {
    public int totalSize;
}
