// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ContextSupplier {
    public static <T> T getContext() {
        return null;
    }

    public static <T> T get() {
        return null;
    }

    public static <T> T provide() {
        return null;
    }
}
