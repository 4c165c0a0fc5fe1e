// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class CachedRequestComponent {
    public CachedRequestComponent(BackgroundExecutor p0, ResultCache p1, AdConfiguration p2, String p3) {
    }
}
