// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.Set;

public interface ValueSet extends Set {
}
