// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ErrorResult {
    public ErrorResult(int p0) {
    }
}
