// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.HashMap;

public class HttpRequest {
    public HttpRequest(Object p0, int p1, HashMap p2, byte[] p3, String p4, boolean p5) {
    }
}
