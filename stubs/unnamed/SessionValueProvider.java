// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SessionValueProvider {
    public static <T> T get() {
        return null;
    }
}
