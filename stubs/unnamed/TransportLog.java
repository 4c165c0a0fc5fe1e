// Stand-in for Google datatransport's logging helper (not served).
package unnamed;

public class TransportLog {
    public static String getTag(String name) {
        return null;
    }

    public static void logError(String name, String message, Throwable error) {
    }

    public static void logHeader(String value, String name, String format) {
    }
}
