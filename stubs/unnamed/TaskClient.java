// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class TaskClient {
    public static <T> T submit(Object p0) {
        return null;
    }
}
