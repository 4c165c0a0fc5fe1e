// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ParsingException extends Exception {
    public static ParsingException create(String p0, Throwable p1) {
        return null;
    }
}
