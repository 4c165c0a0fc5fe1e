// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

public class ListenerGroup {
    public void forEachListener(Consumer action) {
    }

    public ListenerGroup() {
    }

    public ListenerGroup(Set p0) {
    }
}
