// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ParseResult {
    public ParseResult(ParseContext p0, Object p1) {
    }
}
