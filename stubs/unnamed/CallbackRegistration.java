// Stand-in for a Material internal (a pending back-callback registration; not served under this name).
package unnamed;

import android.view.View;

public class CallbackRegistration {
    public BackCallbackHelper helper;
    public BackCallbackOwner dispatcher;
    public View callback;
}
