// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnectionImpl implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName p0, IBinder p1) {
    }

    @Override
    public void onServiceDisconnected(ComponentName p0) {
    }
}
