// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class Query {
    public Query(QueryConfig p0, TaskRunner p1, ResultCache p2, Session p3) {
    }
}
