// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SourceProvider {
    public <T> T provideValue() {
        return null;
    }
}
