// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public class MiscUtils {
    public static int smear(int hashCode) {
        return 0;
    }

    public static void checkArgument(boolean p0) {
    }
}
