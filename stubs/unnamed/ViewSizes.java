// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ViewSizes {
    public static <T> T forVideo() {
        return null;
    }

    public static <T> T standard() {
        return null;
    }
}
