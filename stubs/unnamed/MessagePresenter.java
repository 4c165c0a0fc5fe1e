// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class MessagePresenter {
    public static <T> T showMessage(Object p0) {
        return null;
    }
}
