// Stand-in for Google datatransport's HTTP response of the CCT backend (not served).
package unnamed;

import java.net.URL;

public class HttpResult {
    public HttpResult(int code, URL redirectUrl, long nextRequestWaitMillis) {
    }
}
