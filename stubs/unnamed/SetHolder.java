// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Set;

public class SetHolder {
    public SetHolder(Set p0) {
    }
}
