// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

import android.content.Context;

public class ContextStore {
    public ContextStore(Context p0) {
    }
}
