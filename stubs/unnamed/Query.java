// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class Query {
    public Query(QueryConfig p0, TaskRunner p1, ResultCache p2, Session p3) {
    }
}
