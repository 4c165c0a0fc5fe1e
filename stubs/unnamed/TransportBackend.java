// Stand-in for Google datatransport's CCT transport backend (not served).
package unnamed;

public class TransportBackend {
    public int readTimeout;
    public JsonEncoder encoder;
}
