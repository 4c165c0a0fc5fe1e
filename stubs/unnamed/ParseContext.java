// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ParseContext {
    public ParseContext(Object p0) {
    }
}
