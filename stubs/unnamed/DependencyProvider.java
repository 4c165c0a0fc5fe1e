// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public interface DependencyProvider {
    Object get();
}
