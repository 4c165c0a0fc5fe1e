// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class ServiceModule {
    public static <T> T provide() {
        return null;
    }
}
