// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class ClientWrapper {
    public ClientWrapper(ServiceClient p0) {
    }
}
