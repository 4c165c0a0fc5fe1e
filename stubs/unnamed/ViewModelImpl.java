// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ViewModelImpl {
    public ViewModelImpl(Context p0, AppSettings p1) {
    }
}
