// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class RequestParcelBuilder {
    public static <T> T build() {
        return null;
    }
}
