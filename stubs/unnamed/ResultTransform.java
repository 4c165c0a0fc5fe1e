// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface ResultTransform {
    default ResultFuture apply(Object obj) throws ParsingException {
        return null;
    }
}
