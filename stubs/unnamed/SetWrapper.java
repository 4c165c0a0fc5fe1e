// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Set;

public class SetWrapper {
    public SetWrapper(Set p0) {
    }
}
