// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;
import java.util.List;

public class SignalRequestTask {
    public SignalRequestTask(Object p0, String p1, List p2, Bundle p3, boolean p4, boolean p5) {
    }
}
