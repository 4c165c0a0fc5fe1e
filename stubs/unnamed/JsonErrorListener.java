// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class JsonErrorListener {
    public static <T> T reportError(Object p0) {
        return null;
    }
}
