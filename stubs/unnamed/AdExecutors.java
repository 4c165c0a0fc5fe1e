// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdExecutors {
    public static BackgroundExecutor background;

    public static Object callbackExecutor;
}
