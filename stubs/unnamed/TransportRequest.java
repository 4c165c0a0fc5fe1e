// Stand-in for Google datatransport's HTTP request of the CCT backend (not served).
package unnamed;

import java.net.URL;

public class TransportRequest {
    public URL url;
    public String apiKey;
    public RequestBody body;
}
