// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SharedUtils {
    public static void checkNotNull(Object p0) {
    }

    public static int tableGet(int index, Object table) {
        return 0;
    }

    public static void tableSet(int index, int entry, Object table) {
    }

    public static Object createTable(int buckets) {
        return null;
    }

    public static void checkState(String message, boolean expression) {
    }

    public static int tableRemove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        return 0;
    }
}
