// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ContextSignalsSource {
    public ContextSignalsSource(AdExecutor p0, Context p1) {
    }
}
