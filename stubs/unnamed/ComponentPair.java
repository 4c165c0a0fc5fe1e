// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class ComponentPair {
    public ComponentPair(FirstComponent p0, SecondComponent p1) {
    }
}
