// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

import java.util.Set;

public class SetHolder {
    public SetHolder(Set p0) {
    }
}
