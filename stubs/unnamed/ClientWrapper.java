// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ClientWrapper {
    public ClientWrapper(ServiceClient p0) {
    }
}
