// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.ArrayList;

public class BaseSeries {
    public ArrayList getEntries() {
        return null;
    }

    public String getLabel() {
        return null;
    }
}
