// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

public class ListenerHub {
    public void forEachListener(Consumer action) {
    }

    public ListenerHub() {
    }

    public ListenerHub(Set p0) {
    }
}
