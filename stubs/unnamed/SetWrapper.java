// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

import java.util.Set;

public class SetWrapper {
    public SetWrapper(Set p0) {
    }
}
