// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ListeningTaskSource {
    public static <T> T submit(Object p0) {
        return null;
    }
}
