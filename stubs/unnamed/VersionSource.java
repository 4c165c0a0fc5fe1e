// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean flag);

    int getPrimaryVersion(Context context, String name);

    int getFallbackVersion(Context context, String name, boolean flag);
}
