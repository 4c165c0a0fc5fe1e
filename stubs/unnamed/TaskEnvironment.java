// Stand-in for a Mobile Ads SDK internal signal task environment (not served).
package unnamed;

import android.content.Context;

public class TaskEnvironment {
    public Context context;
}
