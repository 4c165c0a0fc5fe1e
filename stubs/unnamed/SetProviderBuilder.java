// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SetProviderBuilder {
    public SetProviderBuilder(int p0, int p1, Object p2) {
    }
}
