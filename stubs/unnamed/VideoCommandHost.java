// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class VideoCommandHost {
    public VideoCommandHost eventSink;
    public void dispatchEvent(Object p0, Object p1) {
    }
    public void sendEvent(String p0, HashMap p1) {
    }
}
