// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class InitializerTask implements Runnable {
    public InitializerTask(Object p0, Context p1) {
    }

    @Override
    public void run() {
    }
}
