// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

public class ListenerSet {
    public ListenerSet(Set p0) {
    }

    public void forEachListener(Consumer action) {
    }
}
