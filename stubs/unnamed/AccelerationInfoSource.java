// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.Set;

public class AccelerationInfoSource {
    public Set adFormats;

    public View view;

    public Context context;
}
