// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SourceProvider {
    public <T> T provideValue() {
        return null;
    }
}
