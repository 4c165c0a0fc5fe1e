/*
 * On the first snapshot call, copies the map into an unmodifiable view and returns that same view
 * on later calls, all under the object's lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SnapshotCache {
    public final HashMap cache = new HashMap();
    public Map unmodifiableSnapshot;

    public final synchronized Map snapshot() {
        if (this.unmodifiableSnapshot == null) {
            this.unmodifiableSnapshot = Collections.unmodifiableMap(new HashMap(this.cache));
        }
        return this.unmodifiableSnapshot;
    }
}
