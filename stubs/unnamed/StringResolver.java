// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class StringResolver {
    public <T> T resolve(Object p0, String p1) {
        return null;
    }
}
