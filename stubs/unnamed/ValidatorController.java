// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.view.WindowManager;
import android.widget.FrameLayout;
import java.util.Map;

public class ValidatorController {
    public <T> T createOverlay(Object p0, Object p1) throws WebViewCreationException {
        return null;
    }

    public ValidatorController payloadReceiver;

    public ValidatorController messenger;
    public void handle(Object p0) {
    }

    public void send(Object p0) {
    }
}
