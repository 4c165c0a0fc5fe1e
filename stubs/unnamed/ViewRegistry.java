// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import java.util.Map;

public class ViewRegistry {
    public static Map trackedViews;
}
