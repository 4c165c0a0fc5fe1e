// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Map;

public interface GmsgHandler {
    default void accept(Object obj, Map map) {
    }
}
