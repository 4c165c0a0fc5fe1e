// Stand-in for a shrunk Material view internal that follows touch exploration (not served under this name).
package unnamed;

import android.content.Context;
import android.view.View;

public class AccessibleView extends View {
    public static int stateCode;

    public AccessibleView(Context context) {
        super(context);
    }
}
