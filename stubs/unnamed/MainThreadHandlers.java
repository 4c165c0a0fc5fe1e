// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Handler;

public class MainThreadHandlers {
    public static Handler mainHandler;
}
