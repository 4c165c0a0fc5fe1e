// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class FormatType {
    public <T> T name() {
        return null;
    }
}
