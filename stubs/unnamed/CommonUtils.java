// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class CommonUtils {
    public static ResultFuture immediateResult(Object p0) {
        return null;
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    }
}
