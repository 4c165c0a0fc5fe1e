/*
 * Callback that takes an object together with a map and returns nothing.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void accept(Object obj, Map map);
}
