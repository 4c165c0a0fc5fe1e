// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdRequestException extends Exception {
    public AdRequestException(int p0, String p1) {
    }

    public AdRequestException(int p0) {
    }
}
