// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public class HashUtils {
    public static int hashOf(Object object) {
        return 0;
    }
}
